// An input event as the gesture handlers pass it on (to a sink, or to an overlay that redraws on it).
package unnamed;

public interface GestureEvent {
}

// An event of a turn's stream ({v, turnId, data}), as the Java event models implement it.
package unnamed;

public interface TurnEvent {
}

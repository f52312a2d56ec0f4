// The parent data a fill node (FractionalSizeModifier) gives its child when no other node gave one.
package unnamed;

public final class FractionalState {
}

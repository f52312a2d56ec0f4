/*
 * A Compose modifier element that carries a list state, its beyond-bounds intervals, an enabled
 * flag and the Orientation held in onDragStarted into an fg2 node. create builds a new node and
 * update rewrites the same four fields on an existing one, so any field added to the element must
 * be copied in both places. equals and hashCode cover the same four values.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.Modifier;

final class DraggableNodeElement extends NodeElement {
    public final boolean enabled;
    public final Orientation onDragStarted;
    public final BeyondBoundsIntervals interactionSource;
    public final ListBeyondBoundsState state;

    public DraggableNodeElement(ListBeyondBoundsState state, BeyondBoundsIntervals interactionSource, boolean enabled, Orientation onDragStarted) {
        this.state = state;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onDragStarted = onDragStarted;
    }

    @Override // unnamed.NodeElement
    public final Modifier.Node create() {
        fg2 node = new fg2();
        node.v = this.state;
        node.w = this.interactionSource;
        node.x = this.enabled;
        node.y = this.onDragStarted;
        return node;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DraggableNodeElement) {
                DraggableNodeElement other = (DraggableNodeElement) o;
                // state and interactionSource go through Equality.t. The boolean and the
                // Orientation enum are compared with ==, which is enough for enum constants.
                if (Equality.t(this.state, other.state) && Equality.t(this.interactionSource, other.interactionSource) && this.enabled == other.enabled && this.onDragStarted == other.onDragStarted) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds state, interactionSource and enabled with multiplier 31 before adding the
        // Orientation's hash. A field added to equals must be folded in here as well.
        return this.onDragStarted.hashCode() + du3.e((this.interactionSource.hashCode() + (this.state.hashCode() * 31)) * 31, 31, this.enabled);
    }

    @Override // unnamed.NodeElement
    public final void update(Modifier.Node modifierNode) {
        // The cast only holds for nodes of type fg2, which is what create produces.
        fg2 node = (fg2) modifierNode;
        node.v = this.state;
        node.w = this.interactionSource;
        node.x = this.enabled;
        node.y = this.onDragStarted;
    }
}

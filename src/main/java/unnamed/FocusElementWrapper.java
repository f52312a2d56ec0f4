/*
 * Modifier element that creates and updates a SizeModifierNode, handing it the source callback and
 * resetting its size to a fixed constant each time. Two elements are equal only when they hold the
 * same source instance, and the hash is taken from source as well.
 */
package unnamed;

import androidx.compose.ui.Modifier;

final class FocusElementWrapper extends NodeElement {
    public final SuspendFunction source;

    public FocusElementWrapper(SuspendFunction source) {
        this.source = source;
    }

    @Override
    public final Modifier.Node create() {
        SizeModifierNode node = new SizeModifierNode();
        node.onSizeChanged = this.source;
        // update writes the same constant, so a reused node's stored size is reset just like a new
        // one's.
        long neg = -9223372034707292160L;
        node.size = neg;
        return node;
    }

    @Override
    public final void update(Modifier.Node node) {
        SizeModifierNode sizeNode = (SizeModifierNode) node;
        sizeNode.onSizeChanged = this.source;
        long neg = -9223372034707292160L;
        sizeNode.size = neg;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof FocusElementWrapper) {
                FocusElementWrapper o = (FocusElementWrapper) other;
                result = this.source == o.source;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if source is null.
        return this.source.hashCode();
    }
}

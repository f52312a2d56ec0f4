// The element ModifierHelper.withDefaults appends: a ModifierNodeElement with no arguments.
package unnamed;

import androidx.compose.ui.Modifier;

/** Every DefaultElement is equal to every other, so appending a new one each call does not reset its node. */
public final class DefaultElement extends NodeElement {

    @Override
    public Modifier.Node create() {
        return new Node();
    }

    @Override
    public void update(Modifier.Node node) {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DefaultElement;
    }

    @Override
    public int hashCode() {
        return DefaultElement.class.hashCode();
    }

    /** The node the element keeps attached while it stays in the chain. */
    public static final class Node extends Modifier.Node {
    }
}

/*
 * Modifier element that carries a SelectionState and an enabled flag into SelectionNode. create
 * builds a node holding both values, and update copies them onto an existing node instead of
 * replacing it. equals compares both fields, so an element with unchanged values counts as equal
 * to the previous one.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class SelectionElement extends NodeElement {
    public final SelectionState state;
    public final boolean enabled;

    public SelectionElement(SelectionState state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Modifier.Node create() {
        SelectionNode node = new SelectionNode();
        node.state = this.state;
        node.enabled = this.enabled;
        return node;
    }

    @Override
    public final void update(Modifier.Node node) {
        SelectionNode selectionNode = (SelectionNode) node;
        selectionNode.state = this.state;
        selectionNode.enabled = this.enabled;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof SelectionElement)) {
            return false;
        }
        SelectionElement selectionElement = (SelectionElement) obj;
        return q62.t(this.state, selectionElement.state) && this.enabled == selectionElement.enabled;
    }

    public final int hashCode() {
        // Mixes in the constant Boolean.hashCode(false) between state and enabled, which keeps it
        // consistent with equals. A null state throws NullPointerException here.
        return Boolean.hashCode(this.enabled) + ((Boolean.hashCode(false) + (this.state.hashCode() * 31)) * 31);
    }
}

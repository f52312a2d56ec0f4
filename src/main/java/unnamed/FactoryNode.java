// The node of a ModifierElement: it delegates to the one node its factory built (as foundation's
// indication node does), swapping it when the element changes.
package unnamed;

import androidx.compose.ui.node.DelegatingNode;

public final class FactoryNode extends DelegatingNode {
    /** The node delegated to now; set before it is added. */
    public DelegateNode delegateNode;

    public void addDelegate(DelegateNode node) {
        delegate(node);
    }

    public void removeDelegate(DelegateNode node) {
        undelegate(node);
    }
}

// The node of a ModifierElement: it delegates to the one node its factory built (as foundation's
// indication node does), swapping it when the element changes.
package unnamed;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;

public final class FactoryNode extends DelegatingNode {
    /** The node delegated to now; set before it is added. */
    public DelegatableNode delegateNode;

    public void addDelegate(DelegatableNode node) {
        delegate(node);
    }

    public void removeDelegate(DelegatableNode node) {
        undelegate(node);
    }
}

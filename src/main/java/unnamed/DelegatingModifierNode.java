/*
 * Makes a stored layout modifier a delegate of this node only if it is not already attached, and
 * undelegates it again on detach.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatingNode;

public final class DelegatingModifierNode extends DelegatingNode {
    public LayoutModifier delegate;

    @Override
    public final void onAttach() {
        LayoutModifier layoutModifier = this.delegate;
        if (layoutModifier != null && !((Modifier.Node) layoutModifier).getNode().isAttached()) {
            delegate(layoutModifier);
        } else {
            // The field is cleared when the modifier was already attached, so onDetach never
            // undelegates a node this one did not take.
            layoutModifier = null;
        }
        this.delegate = layoutModifier;
    }

    @Override
    public final void onDetach() {
        LayoutModifier layoutModifier = this.delegate;
        if (layoutModifier != null) {
            undelegate(layoutModifier);
        }
    }
}

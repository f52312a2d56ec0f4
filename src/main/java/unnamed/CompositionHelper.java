// ComposeUiNode.Companion (the node setters' holder), which compiled layout code reads before it updates a node.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class CompositionHelper {

    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;

    private CompositionHelper() {
    }
}

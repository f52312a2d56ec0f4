// ComposeUiNode.Companion (the node setters' holder), which compiled layout code reads before it updates a node.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeRuntimeHolder {

    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private ComposeRuntimeHolder() {
    }
}

// ComposeUiNode.Companion as the layout bodies read it (the node factory's holder).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class NodeFactoryHolder {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private NodeFactoryHolder() {
    }
}

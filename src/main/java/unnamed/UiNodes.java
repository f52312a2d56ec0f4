// ui's ComposeUiNode.Companion (the node factory and setters of a layout) under the name the callers use.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNodes {

    /** ComposeUiNode.Companion. */
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    private UiNodes() {
    }
}

// ui's ComposeUiNode.Companion under another name (see UiNodes).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeConstants {

    /** ComposeUiNode.Companion. */
    public static final ComposeUiNode.Companion INSTANCE = UiNodes.COMPANION;

    private ComposeConstants() {
    }
}

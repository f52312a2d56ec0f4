// ui's ComposeUiNode.Companion under its shrunk name (c); the layout code reads it before taking its setters.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class qc0 {

    public static final ComposeUiNode.Companion c = ComposeUiNode.Companion;

    private qc0() {
    }
}

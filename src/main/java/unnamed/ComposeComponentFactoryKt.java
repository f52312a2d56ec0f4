// ComposeUiNode.Companion (the layout node's factory holder) under the name ComposeLocals reads.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeComponentFactoryKt {

    public static final ComposeUiNode.Companion instance = ComposeUiNode.Companion;

    private ComposeComponentFactoryKt() {
    }
}

// ComposeUiNode.Constructor: the factory of a layout node, given to createNode.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

public final class ComposeConstructor {

    public static final Function0<ComposeUiNode> CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();

    private ComposeConstructor() {
    }
}

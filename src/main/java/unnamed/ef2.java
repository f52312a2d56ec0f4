// ui's LayoutNode as the files name it: W is its factory (ComposeUiNode.Constructor), the node a layout emits.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class ef2 {

    /** LayoutNode.Constructor: makes the node that createNode inserts. */
    public static final a52 W = () -> ComposeUiNode.Companion.getConstructor().invoke();

    private ef2() {
    }
}

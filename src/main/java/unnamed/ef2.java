// ui's LayoutNode as the files name it: W is its factory (ComposeUiNode.Constructor), the node a layout emits.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class ef2 {

    /** LayoutNode.Constructor: makes the node that createNode inserts. */
    public static final a52 W = () -> ComposeUiNode.Companion.getConstructor().invoke();

    private ef2() {
    }

    /** The layout node this names (ef2 made by z00.R). */
    public androidx.compose.ui.node.LayoutNode node;

    /** Its modifier nodes: g the head, f the tail. */
    public Chain L;

    public ef2(androidx.compose.ui.node.LayoutNode node) {
        this.node = node;
        this.L = new Chain(node.getNodes$ui_release().getHead$ui_release(), node.getNodes$ui_release().getTail$ui_release());
    }

    /** The parent layout node, null at the root. */
    public ef2 w() {
        androidx.compose.ui.node.LayoutNode parent = node.getParent$ui_release();
        return parent == null ? null : new ef2(parent);
    }

    /** forceRemeasure(). */
    public void k() {
        node.forceRemeasure();
    }

    /** A layout node's modifier chain ends: g the head, f the tail. */
    public static final class Chain {
        public final Object g;
        public final Object f;

        Chain(Object head, Object tail) {
            this.g = head;
            this.f = tail;
        }
    }
}

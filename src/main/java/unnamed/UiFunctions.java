package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.node.SemanticsModifierNodeKt;

/** Static holder of Compose node helpers: invalidate re-reads a semantics node's properties. */
public final class UiFunctions {
    private UiFunctions() {
    }

    /** SemanticsModifierNode.invalidateSemantics() on the node. */
    public static void invalidate(Modifier.Node node) {
        SemanticsModifierNodeKt.invalidateSemantics((SemanticsModifierNode) node);
    }
}

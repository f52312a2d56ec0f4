// Compose's currentValueOf (a modifier node's read of a CompositionLocal) under a static holder's names.
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TypeHelper {

    /** node.currentValueOf(local): the value of local where the node is attached. */
    public static Object currentValue(Object node, Object local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(
                (CompositionLocalConsumerModifierNode) node, (CompositionLocal) local);
    }

    /** Another name of currentValue. */
    public static Object getElement(Object node, Object local) {
        return currentValue(node, local);
    }

    /** Another name of currentValue. */
    public static Object resolve(Object node, Object local) {
        return currentValue(node, local);
    }
}

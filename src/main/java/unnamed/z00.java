package unnamed;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** R8-merged static holder: a modifier node's density and layout direction, and withContext. */
public final class z00 {

    private z00() {
    }

    /** node.requireDensity(). */
    public static Density O(DelegatableNode node) {
        return DelegatableNodeKt.requireDensity(node);
    }

    /** node.requireLayoutDirection(). */
    public static LayoutDirection Q(DelegatableNode node) {
        return DelegatableNodeKt.requireLayoutDirection(node);
    }

    /** BuildersKt.withContext, called with the caller's continuation. */
    public static Object T(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** requireLayoutNode(): the layout node of a node, as ef2. */
    public static ef2 R(DelegatableNode node) {
        return new ef2(DelegatableNodeKt.requireLayoutNode(node));
    }

    /** The next node of a walk's stack, null when there is none. */
    public static androidx.compose.ui.Modifier.Node K(j13 stack) {
        return stack == null ? null : stack.pop();
    }
}

// R8-merged static holder of coroutine helpers; each member hands on to the real library.
package unnamed;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CoroutineHelpers {

    /** CoroutineContext.job: the context's Job. */
    public static Job jobOf(CoroutineContext context) {
        return CoroutineUtils.jobOf(context);
    }

    /** coroutineScope(block) from a state machine: COROUTINE_SUSPENDED or block's result. */
    public static Object runInScope(Function2 block, Continuation continuation) {
        return CoroutineUtils.coroutineScope(block, continuation);
    }

    /** coroutineScope { block() } for a merged body without a receiver (its frames take kj0 completions). */
    public static Object runInScope(Function1 block, Continuation continuation) {
        return Coroutines.INSTANCE.runInScopeUnit(c -> block.invoke(kj0.of((Continuation) c)), continuation);
    }

    /** The call's result when it succeeded; a failure throws what it failed with. */
    public static void ensureSuccess(ApiResult response) {
        response.getOrThrow();
    }

    /** awaitEachGesture(block) on the pointer input scope, from a state machine. */
    public static Object handlePointer(PointerInputScope scope, Function2 block, Continuation continuation) {
        return ForEachGestureKt.awaitEachGesture(scope, block, continuation);
    }
}

// R8-merged static holder of coroutine and text helpers; each member hands on to the real library.
package unnamed;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CoroutineUtils {

    /** kotlin.Result's throwOnFailure: rethrows the failure a resumed result carries. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** CoroutineScope.isActive. */
    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /** coroutineScope(block) from a state machine: COROUTINE_SUSPENDED or block's result. */
    public static Object coroutineScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** CoroutineContext.job: the context's Job. */
    public static Job jobOf(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /** TextLayoutResult.getBidiRunDirection(offset). */
    public static ResolvedTextDirection directionAt(TextLayoutResult layout, int offset) {
        return layout.getBidiRunDirection(offset);
    }
}

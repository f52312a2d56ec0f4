// kotlinx.coroutines' launch, async and withContext under a static holder's name; hands on to q62 and BuildersKt.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CoroutineBuilders {

    /** launch$default (mask bit 0: default context, bit 1: default start). */
    public static Job launchJob(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return q62.L(scope, context, start, block, mask);
    }

    /** async$default (mask bit 0: default context). */
    public static Deferred asyncJob(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return q62.u(scope, context, block, mask);
    }

    /** withContext(context, block) from a state machine: COROUTINE_SUSPENDED or block's result. */
    public static Object withDispatcher(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}

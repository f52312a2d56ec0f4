package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DelayKt;

/** R8-merged static holder: the cached edge-to-edge implementation, CoroutineContext.plus, delay and awaitCancellation. */
public final class o00 {

    /** The edge-to-edge implementation for the running API level, created once. */
    public static n81 a;

    public static CoroutineContext k0(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /** delay(milliseconds), called with the caller's continuation. */
    public static Object Q(long milliseconds, Continuation continuation) {
        return DelayKt.delay(milliseconds, continuation);
    }

    /** delay(milliseconds), called with the caller's continuation. */
    public static Object R(long milliseconds, Continuation continuation) {
        return DelayKt.delay(milliseconds, continuation);
    }

    /** awaitCancellation: suspends until the coroutine is cancelled. */
    public static Object z(Continuation continuation) {
        return DelayKt.awaitCancellation(continuation);
    }
}

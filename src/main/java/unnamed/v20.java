package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/** R8-merged static holder: a coroutine context's isActive and ensureActive, and kotlinx.serialization's unknown field. */
public final class v20 {

    private v20() {
    }

    /** context.isActive. */
    public static boolean a0(CoroutineContext context) {
        return JobKt.isActive(context);
    }

    /** context.ensureActive(): throws the job's CancellationException once it is cancelled. */
    public static void L(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    /** A generated deserializer met a field index it does not know. */
    public static void q0(int index) {
        Preconditions.throwUnknownField(index);
    }
}

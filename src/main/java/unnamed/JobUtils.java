// kotlinx.coroutines' CoroutineContext.isActive under a static holder's name.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

public final class JobUtils {

    /** True unless the context's Job is no longer active (a context without a Job is active). */
    public static boolean hasActive(CoroutineContext context) {
        return JobKt.isActive(context);
    }
}

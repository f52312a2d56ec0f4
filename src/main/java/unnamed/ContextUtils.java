// The ContinuationInterceptor of a coroutine context, under a static holder's name.
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class ContextUtils {

    /** context[ContinuationInterceptor]: the context's dispatcher, or null. */
    public static ContinuationInterceptor interceptorOf(CoroutineContext context) {
        return context.get(ContinuationInterceptor.Key);
    }
}

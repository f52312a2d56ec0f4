// kotlinx.coroutines.CancellableContinuationImpl, what suspendCancellableCoroutine suspends on; a wrapper, since Kotlin callers cannot reach its getResult.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CancellableWaiter {

    private final CancellableContinuationImpl waiter;

    /** A waiter that resumes delegate (an intercepted continuation) in resumeMode (1: cancellable). */
    public CancellableWaiter(int resumeMode, Continuation delegate) {
        this.waiter = new CancellableContinuationImpl(delegate, resumeMode);
    }

    public void initCancellability() {
        waiter.initCancellability();
    }

    public void invokeOnCancellation(Function1 handler) {
        waiter.invokeOnCancellation(handler);
    }

    /** COROUTINE_SUSPENDED while waiting, else the result (or the failure thrown). */
    public Object getResult() {
        return waiter.getResult();
    }
}

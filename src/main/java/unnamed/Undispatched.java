// The undispatched-completion step of resuming a dispatched continuation (kotlinx.coroutines' updateUndispatchedCompletion).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.UndispatchedCoroutine;

public final class Undispatched {

    private Undispatched() {
    }

    /** The undispatched coroutine up the continuation's frames that keeps oldValue to restore, or null. */
    public static UndispatchedCompletion updateUndispatchedCompletion(Continuation continuation, CoroutineContext context, Object oldValue) {
        UndispatchedCoroutine<?> coroutine = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
        return coroutine != null ? new UndispatchedCompletion(coroutine) : null;
    }
}

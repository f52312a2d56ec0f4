package unnamed;

import kotlinx.coroutines.UndispatchedCoroutine;

/**
 * kotlinx.coroutines.UndispatchedCoroutine (final) under another name: the completion whose saved
 * thread context a dispatched task clears when it resumes. clearThreadContext hands on.
 */
public final class UndispatchedCompletion {

    private final UndispatchedCoroutine<?> coroutine;

    public UndispatchedCompletion(UndispatchedCoroutine<?> coroutine) {
        this.coroutine = coroutine;
    }

    public boolean clearThreadContext() {
        return coroutine.clearThreadContext();
    }
}

package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * kotlinx.coroutines.sync.Mutex under another name. Its callers take the lock from a state machine,
 * passing their continuation: lock(continuation) is Mutex.lock(null) called with it. The parameter is
 * typed Object because Kotlin reads a trailing Continuation parameter as a suspend function's.
 */
public final class CoroutineMutex {

    public final Mutex mutex;

    public CoroutineMutex() {
        this(MutexKt.Mutex(false));
    }

    public CoroutineMutex(Mutex mutex) {
        this.mutex = mutex;
    }

    @SuppressWarnings("unchecked")
    public Object lock(Object continuation) {
        return mutex.lock(null, (Continuation) continuation);
    }

    public void unlock(Object owner) {
        mutex.unlock(owner);
    }
}

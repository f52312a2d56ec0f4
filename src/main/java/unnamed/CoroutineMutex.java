package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectClause2;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * kotlinx.coroutines.sync.Mutex under another name. Its callers take the lock from a state machine,
 * so lock(continuation) is Mutex.lock(null) called with that continuation; the rest hands on.
 */
public class CoroutineMutex implements Mutex {

    private final Mutex mutex;

    public CoroutineMutex() {
        this(MutexKt.Mutex(false));
    }

    public CoroutineMutex(Mutex mutex) {
        this.mutex = mutex;
    }

    public Object lock(Continuation<? super Unit> continuation) {
        return mutex.lock(null, continuation);
    }

    @Override
    public Object lock(Object owner, Continuation<? super Unit> continuation) {
        return mutex.lock(owner, continuation);
    }

    @Override
    public boolean isLocked() {
        return mutex.isLocked();
    }

    @Override
    public boolean tryLock(Object owner) {
        return mutex.tryLock(owner);
    }

    @Override
    public SelectClause2<Object, Mutex> getOnLock() {
        return mutex.getOnLock();
    }

    @Override
    public boolean holdsLock(Object owner) {
        return mutex.holdsLock(owner);
    }

    @Override
    public void unlock(Object owner) {
        mutex.unlock(owner);
    }
}

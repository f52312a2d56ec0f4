package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SharedLockGate(@Suppress("UNUSED_PARAMETER") name: String) {
    val mutex = Mutex()
    val state = Client(8)
    val scope: TaskScope = TaskScope(FrameCallbackLambda(2, null, 6), 6)

    /**
     * Throws ClassCastException unless state.payload holds an AtomicInteger.
     */
    fun getCount(): Int? {
        return (state.payload as AtomicInteger).get()
    }

    /**
     * Suspends until the mutex is free and releases it after k returns or throws.
     */
    suspend fun <T> withMutex(k: suspend () -> T): T {
        return mutex.withLock { k() }
    }

    // Runs the block whether or not the lock was free; only a lock taken here is released.
    suspend fun <T> withTryLock(jo: suspend (Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return jo(locked)
        } finally {
            if (locked) {
                mutex.unlock()
            }
        }
    }
}

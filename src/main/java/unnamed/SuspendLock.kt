package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * kotlinx.coroutines.sync.Mutex under another name; a wrapper because its callers read isLocked as
 * a call. Each member hands on to the real Mutex.
 */
class SuspendLock(private val mutex: Mutex = Mutex()) {

    fun isLocked(): Boolean = mutex.isLocked

    suspend fun lock() = mutex.lock()

    fun unlock(owner: Any?) = mutex.unlock(owner)
}

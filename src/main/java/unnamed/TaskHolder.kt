/*
 * Runs a suspend loader and, when cacheResult is set, keeps the first non-null result. Callers
 * that find no value serialize on the mutex, where the re-check of value skips loading if an
 * earlier lock holder already stored one. observe adds marker to the context, so load calls made
 * under it bypass the mutex.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class TaskHolder(val loader: SuspendFunction, val cacheResult: Boolean) {

    val marker = LoadMarker(0)

    @Volatile
    private var value: Any? = null

    @Volatile
    private var isLoadRequest = false

    val mutex = Mutex()

    suspend fun load(): Any? {
        if (!cacheResult) {
            return loader()
        }

        val cached = value
        if (cached != null) {
            // Null results are never cached, so the loader runs again on the next call.
            return cached
        }

        // Already running inside observe(): load directly instead of taking the mutex.
        if (coroutineContext[LoadMarker.Key] != null) {
            value = loader()
            return value
        }

        return mutex.withLock {
            isLoadRequest = true
            try {
                if (cached == value) {
                    value = loader()
                }
            } finally {
                isLoadRequest = false
            }
            value
        }
    }

    suspend fun observe(lq: suspend () -> Any?): Any? {
        val current = value
        val loading = isLoadRequest
        return withContext(coroutineContext + marker, GuardedRunner(this, current, loading, lq))
    }
}

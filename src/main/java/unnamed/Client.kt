// The sign-in library's plain key-value store over the snapshot backend: string values by key (get, process to
// write, remove), and the backend itself for a whole read. Selector 8 (the constructor with an Int) instead holds a
// counter in payload, as SharedLockGate reads it.
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.first

class Client private constructor(private val store: SnapshotBackend?, @JvmField val payload: Any?) {

    constructor(store: SnapshotBackend) : this(store, null)

    constructor(selector: Int) : this(null, if (selector == 8) AtomicInteger(0) else null)

    fun backend(): SnapshotBackend = checkNotNull(store) { "not a store client" }

    /** The value stored under key, or null. */
    suspend fun get(key: String): String? = backend().data().first().valueOf(PreferenceKey(key)) as String?

    /** Stores value under key. */
    suspend fun process(key: String, value: String) {
        backend().update { current -> current.edited { it[PreferenceKey(key)] = value } }
    }

    /** Removes the value under key. */
    suspend fun remove(key: String) {
        backend().update { current -> current.edited { it.remove(PreferenceKey(key)) } }
    }
}

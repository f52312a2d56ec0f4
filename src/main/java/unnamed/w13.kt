// kotlinx.coroutines.sync.Mutex under a shrunk name, with the members its callers name e (lock) and g (unlock).
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias w13 = Mutex

/** Mutex(): an unlocked mutex. */
fun w13(): Mutex = Mutex()

/** Mutex.lock() from a state machine: COROUTINE_SUSPENDED, or Unit once locked; resumes continuation. */
fun Mutex.e(continuation: Continuation<Any?>): Any? =
    suspend { lock(null) }.startCoroutineUninterceptedOrReturn(continuation)

/** Mutex.unlock(owner). */
fun Mutex.g(owner: Any?) = unlock(owner)

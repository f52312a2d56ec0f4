// kotlinx.coroutines.Job under a shrunk name, with the members its callers name f (cancel) and S (join).
package unnamed

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias p82 = Job

/** Job.cancel(cause). */
fun Job.f(cause: CancellationException?) = cancel(cause)

/** Job.join() from a state machine: COROUTINE_SUSPENDED, or Unit once the job is done; resumes continuation. */
fun Job.S(continuation: Continuation<Any?>): Any? =
    suspend { join() }.startCoroutineUninterceptedOrReturn(continuation)

// kotlinx.coroutines' delay under a static holder's name.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration

object Delays {
    /** delay(millis) from a state machine: COROUTINE_SUSPENDED, or Unit once the time has passed. */
    @JvmStatic
    fun delay(millis: Long, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.delay(millis) }.startCoroutineUninterceptedOrReturn(continuation)

    /** delay(duration) from a state machine. */
    fun delay(duration: Duration, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.delay(duration) }.startCoroutineUninterceptedOrReturn(continuation)
}

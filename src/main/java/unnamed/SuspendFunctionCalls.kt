// A SuspendFunction that stands for a suspend () -> Any? (a Function1 of the continuation), called as one.
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Calls the function with the caller's continuation; it returns its value or COROUTINE_SUSPENDED. */
suspend operator fun SuspendFunction.invoke(): Any? = suspendCoroutineUninterceptedOrReturn { continuation -> invoke(continuation) }

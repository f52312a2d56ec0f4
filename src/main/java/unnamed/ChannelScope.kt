// kotlinx.coroutines.channels.ProducerScope (a callbackFlow's scope) under another name, with awaitClose from a state machine.
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias ChannelScope = ProducerScope<Any?>

/** awaitClose(block) from a state machine: suspends until the channel closes, then runs block. */
@Suppress("UNCHECKED_CAST")
fun ProducerScope<*>.awaitClose(block: Any, continuation: Continuation<Any?>): Any? =
    suspend { awaitClose(block as () -> Unit) }.startCoroutineUninterceptedOrReturn(continuation)

// R8-merged static holder of coroutine scopes: GlobalScope, and coroutineScope(block) for suspend functions and
// for state machines.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope

@Suppress("UNCHECKED_CAST")
object Scopes {
    @OptIn(DelicateCoroutinesApi::class)
    @JvmField
    val global: CoroutineScope = GlobalScope

    /** coroutineScope(block): block is a suspend lambda on the scope. */
    @JvmStatic
    suspend fun <T> run(block: Any): T = coroutineScope(block as suspend CoroutineScope.() -> T)

    /** coroutineScope(block) from a state machine: COROUTINE_SUSPENDED or block's result. */
    @JvmStatic
    fun runScoped(block: Any, continuation: Continuation<*>): Any? =
        suspend { run<Any?>(block) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

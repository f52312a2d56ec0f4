// Merged suspend lambda; selector 12 runs a lifecycle-bound block: under the mutex, in a child scope, until it ends or is cancelled.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AuthFlowCoroutine2(
    private val mutex: CollectMutex,
    private val block: Any,
    completion: Continuation<*>?,
    private val selector: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::runBlock.startCoroutineUninterceptedOrReturn(completion)

    @Suppress("UNCHECKED_CAST")
    private suspend fun runBlock() {
        mutex.withLock {
            coroutineScope { (block as suspend CoroutineScope.() -> Unit)(this) }
        }
    }
}

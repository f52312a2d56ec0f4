// Merged suspend lambda; selector 0 hands an update check's outcome to its host on the main thread.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class UpdateResultCoroutine(
    private val host: UpdateHost,
    private val outcome: Any,
    completion: Continuation<*>?,
    private val selector: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::report.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun report() {
        host.onUpdateResult(outcome)
    }
}

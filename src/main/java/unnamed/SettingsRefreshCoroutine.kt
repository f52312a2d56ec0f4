// Refreshes the spend settings for the chosen period (MultiActionTask case 27, selector 20).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class SettingsRefreshCoroutine(
    private val refresher: SettingsRefresher,
    private val period: KeyAlias,
    completion: Continuation<*>?,
    private val selector: Byte,
) : (CoroutineScope, Continuation<Any?>) -> Any? {

    /**
     * Starts refresh at once with completion as its continuation; the result is Unit, or
     * COROUTINE_SUSPENDED when refresh suspends.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        ::refresh.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun refresh(): Any? {
        // An exception from refresh reaches completion instead of Unit.
        refresher.refresh(period)
        return Unit
    }
}

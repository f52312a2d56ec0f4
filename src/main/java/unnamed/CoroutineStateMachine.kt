package unnamed

import com.zalsano.app.ZalsanoApplication
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Merged suspend lambda; selector 10 is the account load that ZalsanoApplication starts: it makes
 * the sign-in provider chain ready and gives it to whoever awaits the account.
 */
class CoroutineStateMachine(
    private val defaults: LokksmithProvider,
    private val app: ZalsanoApplication,
    completion: Continuation<*>?,
    private val selector: Byte,
) : (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        ::loadAccount.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun loadAccount(): Any? = defaults.delegate
}

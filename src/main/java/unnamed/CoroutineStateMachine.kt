package unnamed

import com.zalsano.app.ZalsanoApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Merged suspend lambda; selector 10 is the account load that ZalsanoApplication starts: it makes
 * the sign-in provider chain ready (its snapshot store read from disk, off the main thread) and
 * gives the chain to whoever awaits the account. A store that can't be read is logged, and the
 * chain is given all the same.
 */
class CoroutineStateMachine(
    private val defaults: LokksmithProvider,
    private val app: ZalsanoApplication,
    completion: Continuation<*>?,
    private val selector: Byte,
) : (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        ::loadAccount.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun loadAccount(): Any? {
        val chain = defaults.delegate ?: return null
        try {
            withContext(Dispatchers.IO) { chain.primary.open() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            chain.logger.log("the sign-in store could not be read", e)
        }
        return chain
    }
}

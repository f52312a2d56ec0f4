// The bearer tokens of the HTTP client: the session's tokens as a flow, and the refresh it asks for after a 401.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The tokens as the refresh reads them (null: signed out). */
data class TokenState(val token: Tokens?)

class TokenStore(private val session: SessionStore, private val tokens: Request2) {

    val state: Flow<TokenState> = session.current.map { TokenState(it.tokens) }

    /**
     * The access token after a 401 with current (the token provider's lookupValid): the stored one if another caller
     * renewed it already, else a renewed one; null when the session can't be renewed.
     */
    private suspend fun renew(current: String?): String? {
        val stored = session.current.value.token ?: return null
        if (current == null) return stored
        return try {
            tokens.lookupValid(current)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /** refresh from a state machine: COROUTINE_SUSPENDED or the token. */
    fun refresh(current: String?, completion: Continuation<Any?>): Any? =
        suspend { renew(current) }.startCoroutineUninterceptedOrReturn(completion)
}

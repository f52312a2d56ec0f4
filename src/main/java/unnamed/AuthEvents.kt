// The events a sign-in flow publishes into the client's state (AuthSuccess, AuthFailure), the state update that
// records one (selector 0), and the failures the flow's checks raise.
package unnamed

/** An event of a sign-in flow: success or failure. */
interface AuthEvent

/** Merged auth state update; selector 0 records event as the flow's result. */
class StateUpdate(private val event: AuthEvent, private val selector: Byte) : (AuthState) -> AuthState {
    override fun invoke(state: AuthState): AuthState = when (selector.toInt()) {
        0 -> state.copy(result = event)
        else -> state
    }
}

/** A token or response that fails a validation check. */
open class ValidationException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** A redirect URL that can't be read. */
class ResponseParseException(message: String?, cause: Throwable? = null) : Exception(message, cause)

// The sign-in session's configuration and state as AuthSession takes them: the client's stored values and its last
// flow result, the config
// that makes a session's refresher, the default config (selector 7: refreshes at the provider's token endpoint
// through the app's sign-in client), and the store transform that sets the tokens (selector 21).
package unnamed

/** The sign-in client's state: its stored values by name. */
data class AuthState(val values: Map<String, String> = emptyMap(), val result: AuthEvent? = null) {
    companion object {
        /** A copy of state with values (the mask of the callers' default arguments is not kept). */
        @JvmStatic
        fun withValues(state: AuthState, values: Map<String, String>, mask: Int): AuthState = state.copy(values = values)
    }
}

/** Renews a session's tokens. */
fun interface SessionRefresher {
    suspend fun refreshAndFetch(): RefreshedTokens
}

/** Makes the refresher of a session. */
interface SessionConfig {
    fun createRefresher(session: AuthSession): SessionRefresher
}

/** The default session config: a refresh token grant at the app's provider, through the session's token service (TokenRefresher). */
class ConfigDefaults(private val selector: Int) : SessionConfig {
    override fun createRefresher(session: AuthSession): SessionRefresher {
        val refresher = TokenRefresher(session, TokenJson.client(), TokenClientConfig(FlowStateClient.CLIENT_ID, FlowStateClient.ISSUER))
        return SessionRefresher { refresher.refreshAndFetch() }
    }
}

/** Merged session store transform; selector 21 sets the tokens. */
class TokensTransform(private val tokens: Tokens?, private val selector: Int) : (SessionStore.State) -> SessionStore.State {
    override fun invoke(state: SessionStore.State): SessionStore.State = when (selector) {
        21 -> SessionStore.State(tokens)
        else -> state
    }
}

/** Forgets the session's tokens (the provider's answer made them unusable). */
suspend fun AuthSession.invalidate() {
    store.clear()
}

/** The response an auth operation's redirect brings back: its parameters. */
typealias FlowResponse = TokenResponse

/** A request of the sign-in flow that ends in the provider's redirect: craftedAuthRequest is its URL. */
abstract class AuthOperation(val craftedAuthRequest: String, val config: AuthSession) {
    abstract suspend fun parseResponse(response: FlowResponse)
}

/*
 * Manages a client's tokens in a shared session store. A refresh holds the store's lock while it
 * reads the latest tokens, fetches new ones through a refresher built from the config, and writes
 * the merged result back. Token reads and the authentication check use the store's current value
 * without taking the lock.
 */
package unnamed

class AuthSession(
    val clientId: String,
    initial: AuthState,
    val tokenStore: TokenStore,
    val config: SessionConfig,
    val store: SessionStore,
) {
    var authState: AuthState = AuthState.withValues(initial, Util.copyOf(initial.values), 3)

    fun getToken(): String? =
        store.current.value.token

    suspend fun refreshSession(): Tokens {
        val lock = store.lock
        lock.acquire()
        try {
            val current = FlowUtils.first(store.changes).tokens
                ?: error("Client not authenticated (tokens are null)")
            check(current.access.expiration == null || current.refresh != null) {
                "access token has expiration but refresh token is missing"
            }

            val result = config.createRefresher(this)
                .refreshAndFetch()

            val tokens = Tokens(
                access = result.access,
                refresh = result.refresh ?: current.refresh,
                expires = result.expires ?: current.expires,
            )
            store.update(TokensTransform(tokens, 21))
            return tokens
        } finally {
            lock.release(null)
        }
    }

    // Applies the reset transform to the store only when tokens are absent.
    suspend fun isAuthenticated(): Boolean {
        if (store.current.value.tokens != null) return true

        store.update(ClearingTransform(17))
        return false
    }

    companion object {
        val DEFAULT_CONFIG = ConfigDefaults(7)
    }
}

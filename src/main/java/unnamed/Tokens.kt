// The sign-in client's tokens: an access token, the refresh token that renews it, and the ID token.
package unnamed

/**
 * The tokens of a signed-in session. expires is the raw ID token (its callers' name): a refresh that
 * returns none keeps the previous one.
 */
data class Tokens(val access: Token, val refresh: Token?, val expires: String?) {
    val refreshToken: String? get() = refresh?.value

    /** The ID token whose claims a refreshed ID token is checked against. */
    val claims: String? get() = expires

    /** A token's value and when it expires (epoch seconds; null: no expiry given). */
    data class Token(val value: String, val expiresAt: Long?) {
        val token: String get() = value
        val expiration: Long? get() = expiresAt
    }
}

/** The tokens a refresh returned: access, refresh (null: keep the old one) and ID token (null: keep the old one). */
data class RefreshedTokens(val access: Tokens.Token, val refresh: Tokens.Token?, val expires: String?)

/** The stored session the app's token provider reads: its access and refresh tokens. */
data class Session(val access: Tokens.Token, val refresh: Tokens.Token?) {
    /** A session made from the client's tokens. */
    constructor(tokens: Tokens) : this(tokens.access, tokens.refresh)
}

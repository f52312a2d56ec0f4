// A response of the identity provider: the token endpoint's body (id_token, access_token, token_type, expires_in,
// refresh_token, refresh_expires_in, scope), or the parameters of the authorization redirect.
package unnamed

class TokenResponse(
    @JvmField val idToken: String?,
    @JvmField val accessToken: String?,
    @JvmField val tokenType: String?,
    @JvmField val expiresIn: Long?,
    @JvmField val refreshToken: String?,
    @JvmField val refreshExpiresIn: Long?,
    @JvmField val scope: String?,
    /** The redirect's query and fragment parameters (empty for a token body). */
    @JvmField val parameters: Map<String, String>,
) {
    /** A token body as its serializer reads it (seen: a bit per element read; access_token and token_type are required). */
    constructor(
        seen: Int,
        idToken: String?,
        accessToken: String?,
        tokenType: String?,
        expiresIn: Long?,
        refreshToken: String?,
        refreshExpiresIn: Long?,
        scope: String?,
    ) : this(idToken, accessToken, tokenType, expiresIn, refreshToken, refreshExpiresIn, scope, emptyMap()) {
        if (seen and 6 != 6) {
            throw kotlinx.serialization.MissingFieldException(
                listOfNotNull("access_token".takeIf { seen and 2 == 0 }, "token_type".takeIf { seen and 4 == 0 }),
                "dev.lokksmith.client.request.token.TokenResponse",
            )
        }
    }

    /** The parameters of an authorization redirect. */
    constructor(parameters: Map<String, String>) : this(null, null, null, null, null, null, null, parameters)

    /** The redirect's parameters. */
    val params: Map<String, String> get() = parameters
}

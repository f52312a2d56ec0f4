// The bearer credentials and access token the app reads from the sign-in client.
package unnamed

/** The access token and the refresh token of a session. */
data class Credentials(val accessToken: Tokens.Token, val refreshToken: Tokens.Token?)

/** The access token the app sends: its value and when it expires. */
data class AccessToken(val token: String, val expiresAt: Long?)

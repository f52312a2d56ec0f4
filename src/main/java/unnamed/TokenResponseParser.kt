/*
 * An auth operation whose response handling only invalidates the session it was given.
 */
package unnamed

class TokenResponseParser(s: String, b: AuthSession) : AuthOperation(
    craftedAuthRequest = s,
    config = b
) {

    override suspend fun parseResponse(response: FlowResponse) {
        config.invalidate()
    }
}

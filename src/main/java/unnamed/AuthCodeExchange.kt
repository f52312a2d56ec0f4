/*
 * Completes the authorization-code step: parseResponse takes the "code" parameter from a token
 * response, reads the code verifier kept in the session's ephemeral flow state, sends both through
 * codeExchanger, then passes that result to codeRequester. The returned token is stored in the
 * session state together with the audience value. fetchAuthCode expects an
 * EphemeralAuthorizationCodeFlowState; with any other flow state it calls Failures.raise and
 * returns null.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

class AuthCodeExchange(
    context: ClientContext,
    id: String,
    requestFactory: AuthSession,
    transport: HttpClient,
    clientId: String,
    type: Int?,
    audience: String,
) : OAuthRequest(id, requestFactory) {
    val codeExchanger = MultiTypeHolder(requestFactory, transport)

    val codeRequester = TokenExchanger(context, requestFactory, type, audience)

    val clientId = clientId
    val state = audience

    override suspend fun parseResponse(response: TokenResponse) {
        // A response without "code" fails here, before the session is read or any request is sent.
        val authorizationCode = response.params[ "code"] ?:
        throw ProtocolException("code parameter missing from response", null, 10)

        val codeVerifier = fetchAuthCode()

        val exchangedCode = codeExchanger.requestToken(
            CodeExchangeBlock(this, authorizationCode, codeVerifier, 4)
        )
        // Cancellation and already wrapped failures pass through, anything else gets wrapped.
        val token = try {
            codeRequester.sendRequest(exchangedCode, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: TokenRequestException) {
            throw e
        } catch (e: Exception) {
            throw TokenRequestException(e, 1)
        }
        // state holds the audience constructor argument, not a value read from the session.
        config.sessionState.updateData(TokenStoreBlock(token, state, 8))
    }

    suspend fun fetchAuthCode(): String? {
        val session = config.sessionState.data.first()
        val sessionState  = session.flowState
        if (sessionState !is EphemeralAuthorizationCodeFlowState) {
            Failures.raise(
                "Expected EphemeralAuthorizationCodeFlowState, got " +
                sessionState ?.javaClass ?.let { it.kotlin.simpleName }
            )
            return null
        }
        return sessionState.codeVerifier
    }
}

/*
 * Refreshes tokens by taking the first token state from the session's token store and sending a
 * refresh request through the token service. The exchanger then turns the response into new
 * access, refresh and id tokens. Both helpers share the same session.
 */
package unnamed

import java.util.concurrent.CancellationException

class TokenRefresher(
    val context: AuthSession,
    httpClient: TokenHttpClient,
    config: TokenClientConfig,
) {
    val tokenService = MultiTypeHolder(this.context, httpClient)
    val tokenExchanger = TokenExchanger(config, this.context)

    suspend fun refreshAndFetch(): RefreshedTokens {
        val refreshTokenQuery = ResponseReader.awaitFirst(this.context.tokenStore.state)
        val token = (refreshTokenQuery as TokenState).token
        val refreshToken = token?.refreshToken

        // A missing token or refresh token throws IllegalStateException before any request is
        // made.
        if (token == null || refreshToken == null) {
            error("refresh token is null")
        }

        val fetchRequest = RefreshRequestBuilder(this, refreshToken, 24.toByte())
        val requestWithCrafted = this.tokenService.requestToken(fetchRequest) as TokenResponseBody
        // Failures of the exchange, other than cancellation, are wrapped.
        val result = try {
            this.tokenExchanger.exchange(requestWithCrafted, token.claims) as TokenResult
        } catch (e: CancellationException) {
            throw e
        } catch (e: TokenRefreshException) {
            // An existing TokenRefreshException passes through as is, so it is never wrapped
            // twice.
            throw e
        } catch (e: Exception) {
            throw TokenRefreshException(e, 1)
        }
        return RefreshedTokens(
            result.accessToken,
            result.refreshToken,
            result.idToken
        )
    }
}

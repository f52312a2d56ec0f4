// The app root's loader block (selector 1): the program's one AgentApiClient, once the start-up has loaded the account.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class fn2(
    private val source: Deferred<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val selector: Int,
) : DialogEffect() {
    override suspend fun run(scope: CoroutineScope): Any? = when (selector) {
        1 -> agentApiClientOf((source.await() as ChainedProvider).primary.signIn)
        else -> throw IllegalArgumentException("fn2 selector $selector")
    }
}

/**
 * The AgentApiClient over the sign-in client: the service's environment, the session's token provider
 * ([FlowStateClient.tokens]), the API's HTTP client with the session's bearer token (renewed on a 401 by AuthFlowCoroutine
 * kind 6, the refresh for the client's realm), no reporter.
 */
private suspend fun agentApiClientOf(signIn: FlowStateClient): AgentApiClient {
    val tokens = signIn.tokens()
    val refresh = AuthFlowCoroutine(FlowStateClient.ISSUER, TokenStore(signIn.session(), tokens), null)
    val http = ApiHttp.create({ signIn.accessToken() }, { (refresh.run(AuthRequest(signIn, TokenValue(it))) as TokenValue?)?.value })
    return AgentApiClient(ServiceEnvironment, signIn, tokens, http, null)
}

package unnamed

/**
 * Only connects; the CONNECT event is published separately by publishEventCoroutine.
 */
suspend fun AgentApiClient.connectCoroutine() {
    authClient.connect()
}

suspend fun AgentApiClient.publishEventCoroutine() {
    authClient.events.a(AgentEvent.CONNECT)
}

/**
 * The drawer's sign-out (MultiActionTask case 1 launches selector 0): the refresh token is revoked
 * (best effort) and the stored session cleared.
 */
class ConnectCoroutine(
    private val client: AgentApiClient,
    completion: Any?,
    private val selector: Byte,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        client.request.fetchAndNotify()
        return Unit
    }
}

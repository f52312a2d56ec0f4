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

// Another name of AgentApiClient (what the dialog screen calls its screen): a its environment, c its request, h the dialogs' store.
package unnamed

typealias gv3 = AgentApiClient

val AgentApiClient.a: AppEnvironment get() = environment

val AgentApiClient.c: Request2 get() = request

val AgentApiClient.h: RequestStateStore get() = gradient

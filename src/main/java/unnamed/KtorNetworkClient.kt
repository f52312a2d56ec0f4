/*
 * Runs a NetworkRequest on a Ktor HttpClient and hands the live response to a caller's block.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement

data class KtorNetworkClient(
  val httpClient: HttpClient
) {
  companion object {
    /**
     * Ktor releases the response once block returns, so read the body inside it.
     */
    suspend fun <T> fetch(httpClient: HttpClient, request: NetworkRequest, block: suspend (HttpResponse) -> T): T =
      HttpStatement(
        buildHttpRequest(request), httpClient
      )
        .execute { block(it) }
  }
}

// The app's HTTP client for the service's API: ktor on OkHttp, JSON bodies with kotlinx-serialization, the session's bearer token on each call.
package unnamed

import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.takeFrom
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.util.AttributeKey
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

object ApiHttp {
    /** Fields the client does not know are skipped; null fields are left out of request bodies. */
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    /**
     * The client the repositories share (NetworkClient). accessToken gives the session's token, or
     * null when signed out; a call that sets its own Authorization keeps it. A call answered 401 with
     * the session's token is sent once more with the token renewToken gives for it (null: the 401 stands).
     */
    fun create(
        accessToken: suspend () -> String? = { null },
        renewToken: suspend (String) -> String? = { null },
    ): io.ktor.client.HttpClient =
        io.ktor.client.HttpClient(OkHttp) {
            install(ContentNegotiation) { json(json) }
            install(createClientPlugin("BearerToken") {
                onRequest { request, _ ->
                    if (!request.headers.contains(HttpHeaders.Authorization)) {
                        accessToken()?.let {
                            request.headers.append(HttpHeaders.Authorization, "Bearer $it")
                            request.attributes.put(sentToken, it)
                        }
                    }
                }
                on(Send) { request ->
                    val call = proceed(request)
                    val sent = request.attributes.getOrNull(sentToken)
                    if (call.response.status != HttpStatusCode.Unauthorized || sent == null) return@on call
                    val renewed = renewToken(sent)
                    if (renewed == null || renewed == sent) return@on call
                    val retry = HttpRequestBuilder().takeFrom(request)
                    retry.headers[HttpHeaders.Authorization] = "Bearer $renewed"
                    retry.attributes.put(sentToken, renewed)
                    proceed(retry)
                }
            })
        }

    /** The session token a request was sent with (set by the bearer plugin only). */
    private val sentToken = AttributeKey<String>("BearerToken.sent")
}

/** The client the repositories are built with. */
typealias NetworkClient = io.ktor.client.HttpClient

/** A request as KtorNetworkClient.fetch takes it: a builder whose copy is sent. */
typealias NetworkRequest = HttpRequestBuilder

fun buildHttpRequest(request: NetworkRequest): HttpRequestBuilder = HttpRequestBuilder().takeFrom(request)

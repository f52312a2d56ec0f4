// The app's HTTP client for the service's API: ktor on OkHttp, JSON bodies with kotlinx-serialization, the session's bearer token on each call.
package unnamed

import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.takeFrom
import io.ktor.http.HttpHeaders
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
     * null when signed out; a call that sets its own Authorization keeps it.
     */
    fun create(accessToken: suspend () -> String? = { null }): io.ktor.client.HttpClient =
        io.ktor.client.HttpClient(OkHttp) {
            install(ContentNegotiation) { json(json) }
            install(createClientPlugin("BearerToken") {
                onRequest { request, _ ->
                    if (!request.headers.contains(HttpHeaders.Authorization)) {
                        accessToken()?.let { request.headers.append(HttpHeaders.Authorization, "Bearer $it") }
                    }
                }
            })
        }
}

/** The client the repositories are built with. */
typealias NetworkClient = io.ktor.client.HttpClient

/** A request as KtorNetworkClient.fetch takes it: a builder whose copy is sent. */
typealias NetworkRequest = HttpRequestBuilder

fun buildHttpRequest(request: NetworkRequest): HttpRequestBuilder = HttpRequestBuilder().takeFrom(request)

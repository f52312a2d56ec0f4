// The token service's names (MultiTypeHolder kinds 2 and 21, TokenRefresher, AuthCodeExchange): the token endpoint's
// form (ParameterListBuilder), its call on the session's HTTP client (TokenRequestTask), the bodies it answers
// (TokenResponse, TokenErrorResponse), the refresh and code-exchange requests, and the session's tokens.
package unnamed

import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlin.coroutines.Continuation
import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.modules.SerializersModule

/** The token endpoint's success body. */
typealias TokenResponseBody = TokenResponse

/** The token endpoint's error body. */
typealias TokenErrorBody = TokenErrorResponse

val TokenErrorResponse.description: String? get() = errorDescription

val TokenErrorResponse.uri: String? get() = errorUri

/** A body's full type, as BodyType takes it. */
typealias TypeRef = KType

/** The form of a token request (mask: the defaults of its options); entries are the names added so far. */
class ParameterListBuilder(mask: Byte) {
    private val parameters = ParametersBuilder()
    val entries: MutableMap<String, MutableList<String>> = LinkedHashMap()

    fun append(name: String, value: String) {
        parameters.append(name, value)
        entries.getOrPut(name) { ArrayList() }.add(value)
    }

    fun build(): Parameters = parameters.build()
}

/**
 * The JSON the token service reads its bodies with: the token bodies by their serializers (ktor looks them up by
 * class; they are Java-shaped classes without a plugin serializer).
 */
object TokenJson {
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
        serializersModule = SerializersModule {
            @Suppress("UNCHECKED_CAST")
            contextual(TokenResponse::class, TokenResponseSerializer.INSTANCE as kotlinx.serialization.KSerializer<TokenResponse>)
            @Suppress("UNCHECKED_CAST")
            contextual(TokenErrorResponse::class, TokenErrorResponseSerializer.INSTANCE as kotlinx.serialization.KSerializer<TokenErrorResponse>)
        }
    }

    private val http by lazy {
        io.ktor.client.HttpClient(io.ktor.client.engine.okhttp.OkHttp) {
            install(io.ktor.client.plugins.contentnegotiation.ContentNegotiation) { json(json) }
        }
    }

    /** The token service's HTTP client (one, shared): OkHttp with these bodies. */
    @JvmStatic
    fun client(): io.ktor.client.HttpClient = http
}

/**
 * Merged token-service call; selector 24 posts the form to the token endpoint of the session's provider (from its
 * discovery document) on the service's HTTP client and gives the response.
 */
class TokenRequestTask(
    private val service: MultiTypeHolder,
    private val parameters: Parameters,
    completion: Continuation<*>?,
    private val selector: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val session = service.primary as AuthSession
        val http = service.secondary as io.ktor.client.HttpClient
        val form = Parameters.build {
            appendAll(parameters)
            if (!contains("client_id")) append("client_id", session.clientId)
        }
        return http.submitForm(HostSettings.resolve(TokenEndpoints.of(http, session.issuer)), form)
    }
}

/** The token endpoints of providers, read from their discovery documents once. */
object TokenEndpoints {
    private val endpoints = java.util.concurrent.ConcurrentHashMap<String, String>()

    suspend fun of(http: io.ktor.client.HttpClient, issuer: String): String = endpoints[issuer] ?: run {
        val response = http.get(HostSettings.resolve(issuer.trimEnd('/') + "/.well-known/openid-configuration"))
        check(response.status.isSuccess()) { "discovery failed: ${response.status}" }
        val endpoint = Json.parseToJsonElement(response.bodyAsText()).jsonObject["token_endpoint"]!!.jsonPrimitive.content
        endpoint.also { endpoints[issuer] = it }
    }
}

/** The provider a session signs in at. */
val AuthSession.issuer: String get() = FlowStateClient.ISSUER

/** The session's tokens as the token service reads them (value: null when signed out). */
class SessionTokens(private val store: SessionStore) {
    val value: Tokens? get() = store.current.value.tokens
}

val AuthSession.tokens: SessionTokens get() = SessionTokens(store)

/** A refresh's outcome: the session's new tokens. */
class RefreshResult(val tokens: Tokens)

/** Renews the session's tokens. */
suspend fun AuthSession.refresh(): RefreshResult = RefreshResult(refreshSession())

/** Forgets the session's tokens. */
suspend fun AuthSession.clear() = store.clear()

/** The extra parameters a session's token requests carry: the app's session configs add none. */
val SessionConfig.extraParameters: Map<String, String> get() = emptyMap()

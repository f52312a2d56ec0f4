// The sign-in client (OpenID Connect, authorization code with PKCE S256): starts a flow, takes the provider's redirect
// back, exchanges the code for tokens kept encrypted in the provider's store, renews the access token before it
// expires, and (its token provider) signs out. Selector 0 is the client the redirect handler makes for any provider: it hands on to the
// chain's primary provider's client (selector 1), which holds the session. It is the sign-in client AgentApiClient
// authorizes through (AnalyticsApi).
package unnamed

import android.util.Base64
import android.util.Log
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.URLBuilder
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

class FlowStateClient(provider: LokksmithProvider, private val selector: Byte) : AnalyticsApi {

    /** The provider whose store and session this client uses: the chain's primary when provider delegates. */
    private val owner: LokksmithProvider = provider.delegate?.primary ?: provider

    private val http: io.ktor.client.HttpClient by lazy { io.ktor.client.HttpClient(OkHttp) }
    private val loading = Mutex()

    @Volatile
    private var loaded: SessionStore? = null

    @Volatile
    private var tokenProvider: Request2? = null

    /** Selector 0 hands every call on to the owner's client. */
    private val target: FlowStateClient get() = if (selector == 0.toByte()) owner.signIn else this

    /** The session store, read from the provider's store on first use (stored tokens that can't be read are dropped). */
    suspend fun session(): SessionStore {
        if (selector == 0.toByte()) return target.session()
        loaded?.let { return it }
        return loading.withLock {
            loaded ?: SessionStore(readTokens(), ::saveTokens, ::refreshTokens).also { loaded = it }
        }
    }

    /** Whether a session is stored. */
    suspend fun isSignedIn(): Boolean = session().current.value.tokens != null

    /**
     * Starts a sign-in for scope (the scope parameter) at issuer for clientId (AuthFlowCoroutine kind 5 names them): a new
     * flow state (PKCE verifier, state and nonce) is stored, and the provider's authorization URL for it is opened with
     * launcher (when given) and returned. The redirect comes back to handleResponse.
     */
    suspend fun start(launcher: AuthFlowLauncher?, scope: String, issuer: String, clientId: String): String {
        if (selector == 0.toByte()) return target.start(launcher, scope, issuer, clientId)
        val flow = EphemeralAuthorizationCodeFlowState(randomToken(), randomToken(), randomToken(), REDIRECT_URI)
        writeEncrypted(FLOW_KEY, flow.toJson().toString())
        val url = URLBuilder(discovery(issuer).string("authorization_endpoint")).apply {
            parameters.append("response_type", "code")
            parameters.append("client_id", clientId)
            parameters.append("redirect_uri", flow.redirectUri)
            parameters.append("scope", scope)
            parameters.append("state", flow.state)
            parameters.append("nonce", flow.nonce)
            parameters.append("code_challenge", challengeOf(flow.codeVerifier))
            parameters.append("code_challenge_method", "S256")
        }.buildString()
        launcher?.launch(url)
        return url
    }

    /**
     * Takes the provider's redirect (its URL): checks its state against the stored flow's, reads an error it
     * carries, and exchanges its code (with the flow's PKCE verifier) for tokens, which become the session.
     */
    suspend fun handleResponse(url: String?) {
        if (selector == 0.toByte()) return target.handleResponse(url)
        requireNotNull(url) { "redirect URL missing" }
        val response = try {
            ResponseParser.parse(url).toResponse()
        } catch (e: Exception) {
            throw ProtocolException(null, e, 9)
        }
        val flow = readEncrypted(FLOW_KEY)?.let { EphemeralAuthorizationCodeFlowState.fromJson(it) }
            ?: throw IllegalStateException("no sign-in flow is waiting for a response")
        val parameters = response.parameters
        if (parameters["state"] != flow.state) {
            throw ProtocolException("response state does not match request state", null, 10)
        }
        // The flow is used up whatever the response holds.
        owner.store.remove(FLOW_KEY)
        parameters["error"]?.let { throw OAuthException(it, parameters["error_description"], parameters["error_uri"], null) }
        val code = parameters["code"] ?: throw ProtocolException("code parameter missing from response", null, 10)
        val body = tokenRequest(
            "grant_type" to "authorization_code",
            "code" to code,
            "redirect_uri" to flow.redirectUri,
            "code_verifier" to flow.codeVerifier,
        )
        val idToken = body.optString("id_token")
        if (idToken != null) {
            val nonce = claimsOf(idToken)["nonce"]?.jsonPrimitive?.contentOrNull
            if (nonce != null && nonce != flow.nonce) throw ProtocolException("ID token nonce does not match", null, 10)
        }
        val tokens = tokensOf(body, null)
        session().update { SessionStore.State(tokens) }
        Log.i(TAG, "signed in")
    }

    /**
     * The access token to send, renewed first when it expires within a minute; null when signed out. A refresh the
     * provider refuses (invalid_grant) clears the session and throws AuthRequiredException.
     */
    suspend fun accessToken(): String? {
        if (selector == 0.toByte()) return target.accessToken()
        return tokens().loadFresh()
    }

    /** The session's token provider (Request2 kind 1): renews the access token, revokes and clears on sign-out. */
    suspend fun tokens(): Request2 {
        if (selector == 0.toByte()) return target.tokens()
        tokenProvider?.let { return it }
        val store = session()
        return loading.withLock {
            tokenProvider ?: Request2(store, AuthApi(http, ISSUER, CLIENT_ID)).also { tokenProvider = it }
        }
    }

    /** The session as the first commit's sign-in kinds take it (AuthFlowCoroutine kind 5), over the session store. */
    suspend fun authSession(): AuthSession = session().let { AuthSession(CLIENT_ID, AuthState(), TokenStore(it, tokens()), AuthSession.DEFAULT_CONFIG, it) }

    /**
     * AgentApiClient.authorize's handler: the scope request becomes a flow whose start() runs AuthFlowCoroutine kind 5
     * (the sign-in of the client's session to the realm) for the request's scopes.
     */
    override val settings: AnalyticsApi.Settings = object : AnalyticsApi.Settings {
        override val requestHandler: Any? = object : RequestHandler {
            override fun handle(client: AnalyticsApi, request: ScopeRequest): Any? = object : AuthFlow {
                override suspend fun start(): Any? =
                    AuthFlowCoroutine((client as FlowStateClient).authSession(), request, null, 5).run(request.scope)
            }
        }
    }

    /** The client's event stream: each published event is emitted to [published]'s collectors. */
    override val events: AnalyticsApi.Events = object : AnalyticsApi.Events {
        override suspend fun a(event: AgentEvent) {
            publishedEvents.emit(event)
        }
    }

    private val publishedEvents = MutableSharedFlow<AgentEvent>(extraBufferCapacity = 8)

    val published: SharedFlow<AgentEvent> get() = publishedEvents

    /** Connects: the stored session is read (once), so the client is ready for its token calls. */
    override suspend fun connect() {
        session()
    }

    /** SessionStore's refresher: new tokens from the refresh token (invalid_grant clears the session). */
    private suspend fun refreshTokens(store: SessionStore): Tokens {
        val current = store.current.value.tokens ?: throw AuthRequiredException(null)
        val refresh = current.refreshToken ?: throw AuthRequiredException(null)
        val body = try {
            tokenRequest("grant_type" to "refresh_token", "refresh_token" to refresh)
        } catch (e: TokenErrorException) {
            if (e.error == ErrorCodes.invalidGrant) {
                store.clear()
                throw AuthRequiredException(e)
            }
            throw e
        }
        val tokens = tokensOf(body, current)
        store.update { SessionStore.State(tokens) }
        return tokens
    }

    /** A token endpoint call with form; its JSON body, or TokenErrorException / TokenRequestException. */
    private suspend fun tokenRequest(vararg form: Pair<String, String>): JsonObject {
        val endpoint = discovery().string("token_endpoint")
        val response: HttpResponse = try {
            http.submitForm(HostSettings.resolve(endpoint), parameters {
                form.forEach { (name, value) -> append(name, value) }
                append("client_id", CLIENT_ID)
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw TokenRequestException(null, e, 1)
        }
        val status = response.status.value
        val body = try {
            Json.parseToJsonElement(response.bodyAsText()).jsonObject
        } catch (e: Exception) {
            throw TokenRequestException("unreadable response from token endpoint (status $status)", e, 1, status)
        }
        if (!response.status.isSuccess()) {
            val error = body.optString("error")
                ?: throw TokenRequestException("error status code $status received from token endpoint", null, 2, status)
            throw TokenErrorException(error, body.optString("error_description"), body.optString("error_uri"), status)
        }
        if (!body.optString("token_type").equals("Bearer", ignoreCase = true)) {
            throw TokenRequestException("token_type is not Bearer", null, 2, status)
        }
        return body
    }

    /** The tokens of a token response; a refresh response without refresh or ID token keeps previous's. */
    private fun tokensOf(body: JsonObject, previous: Tokens?): Tokens {
        val now = System.currentTimeMillis() / 1000
        val access = body.optString("access_token") ?: throw TokenRequestException("access_token missing", null, 2)
        val refresh = body.optString("refresh_token")?.let {
            Tokens.Token(it, body.optLong("refresh_expires_in")?.takeIf { s -> s > 0 }?.let { s -> now + s })
        }
        return Tokens(
            Tokens.Token(access, body.optLong("expires_in")?.let { now + it }),
            refresh ?: previous?.refresh,
            body.optString("id_token") ?: previous?.expires,
        )
    }

    private var discovered: JsonObject? = null

    /** The provider's discovery document (read once; the app signs in to one issuer). */
    private suspend fun discovery(issuer: String = ISSUER): JsonObject = discovered ?: run {
        val response = http.get(HostSettings.resolve("$issuer/.well-known/openid-configuration"))
        check(response.status.isSuccess()) { "discovery failed: ${response.status}" }
        Json.parseToJsonElement(response.bodyAsText()).jsonObject.also { discovered = it }
    }

    private suspend fun readTokens(): Tokens? {
        val text = readEncrypted(TOKENS_KEY) ?: return null
        val json = Json.parseToJsonElement(text).jsonObject
        return Tokens(
            Tokens.Token(json.string("access"), json.optLong("accessExpiresAt")),
            json.optString("refresh")?.let { Tokens.Token(it, json.optLong("refreshExpiresAt")) },
            json.optString("idToken"),
        )
    }

    /** SessionStore's saver: the tokens encrypted under the provider's store, or removed (null). */
    private suspend fun saveTokens(tokens: Tokens?) {
        if (tokens == null) {
            owner.store.remove(TOKENS_KEY)
            return
        }
        val json = buildJsonObject {
            put("access", tokens.access.value)
            put("accessExpiresAt", tokens.access.expiresAt)
            put("refresh", tokens.refresh?.value)
            put("refreshExpiresAt", tokens.refresh?.expiresAt)
            put("idToken", tokens.expires)
        }
        writeEncrypted(TOKENS_KEY, json.toString())
    }

    private suspend fun writeEncrypted(key: String, value: String) {
        owner.secureStore.process(key, value)
    }

    /** The decrypted value under key; null when there is none or it can't be decrypted (its key is gone). */
    private suspend fun readEncrypted(key: String): String? = owner.secureStore.resolve(key)

    companion object {
        const val ISSUER = "https://id.sample-app.example/realms/prod"
        const val CLIENT_ID = "app"

        /** The redirect comes back to the app as a VIEW intent of its site's host. */
        const val REDIRECT_URI = "https://service.example/auth/callback"
        private const val TOKENS_KEY = "lokksmith.tokens"
        private const val FLOW_KEY = "lokksmith.flow"
        private const val TAG = "Lokksmith"
        private val random = SecureRandom()

        private fun randomToken(): String =
            ByteArray(32).also { random.nextBytes(it) }.let { Base64.encodeToString(it, URL_SAFE) }

        private fun challengeOf(verifier: String): String =
            Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()), URL_SAFE)

        private const val URL_SAFE = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

        /** The claims of a JWT (its payload, unverified). */
        private fun claimsOf(jwt: String): JsonObject =
            Json.parseToJsonElement(String(Base64.decode(jwt.split('.')[1], URL_SAFE))).jsonObject

        private fun JsonObject.optString(name: String): String? = this[name]?.jsonPrimitive?.contentOrNull

        private fun JsonObject.optLong(name: String): Long? = this[name]?.jsonPrimitive?.longOrNull

        private fun JsonObject.string(name: String): String = optString(name) ?: error("$name missing")
    }
}

/** A started authorization code flow: its PKCE verifier, state and nonce, and the redirect URI it asked for. */
class EphemeralAuthorizationCodeFlowState(
    val codeVerifier: String,
    val state: String,
    val nonce: String,
    val redirectUri: String,
) {
    fun toJson(): JsonObject = buildJsonObject {
        put("codeVerifier", codeVerifier)
        put("state", state)
        put("nonce", nonce)
        put("redirectUri", redirectUri)
    }

    companion object {
        fun fromJson(text: String): EphemeralAuthorizationCodeFlowState {
            val json = Json.parseToJsonElement(text).jsonObject
            fun field(name: String) = json[name]?.jsonPrimitive?.contentOrNull ?: error("$name missing")
            return EphemeralAuthorizationCodeFlowState(field("codeVerifier"), field("state"), field("nonce"), field("redirectUri"))
        }
    }
}

/** A response of the provider that breaks the protocol (the mask of the callers' default arguments is not kept). */
class ProtocolException(message: String?, cause: Throwable?, mask: Int) : Exception(message, cause)

/** A finished sign-in of the flow providerId, as the flow's listeners are told. */
class AuthSuccess(val providerId: String) : AuthEvent

// The token requests of the sign-in library's session (AuthSession): the client's config, the refresh and code
// exchange forms, the check of a token response (token type, the ID token's issuer, audience, nonce and subject)
// that turns it into tokens, and the session's snapshot (its code flow state and tokens) that a code exchange reads
// and writes.
package unnamed

import android.util.Base64
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The HTTP client the token service posts with. */
typealias TokenHttpClient = io.ktor.client.HttpClient

/** The client as the provider knows it: its id and the provider's issuer. */
class TokenClientConfig(val clientId: String, val issuer: String)

/** The client's config, as the code exchange names it. */
typealias ClientContext = TokenClientConfig

/** The tokens a token response gave: access, refresh (null: none given) and the raw ID token. */
class TokenResult(val accessToken: Tokens.Token, val refreshToken: Tokens.Token?, val idToken: String?)

/**
 * Checks a token response and turns it into tokens. With a nonce (a code exchange) the ID token must carry it; on a
 * refresh (previousIdToken given) a new ID token must name the same subject. maxAge is the flow's max_age.
 */
class TokenExchanger(
    private val config: TokenClientConfig,
    private val session: AuthSession,
    private val maxAge: Int?,
    private val nonce: String?,
) {
    constructor(config: TokenClientConfig, session: AuthSession) : this(config, session, null, null)

    fun exchange(response: TokenResponseBody, previousIdToken: String?): TokenResult {
        val now = System.currentTimeMillis() / 1000
        val access = response.accessToken ?: throw TokenRequestException("access_token missing", null, 2)
        val idToken = response.idToken
        if (idToken != null) check(claimsOf(idToken), previousIdToken?.let(::claimsOf), now)
        return TokenResult(
            Tokens.Token(access, response.expiresIn?.let { now + it }),
            response.refreshToken?.let { Tokens.Token(it, response.refreshExpiresIn?.takeIf { s -> s > 0 }?.let { s -> now + s }) },
            idToken,
        )
    }

    /** The code exchange's name of exchange (a missing response is a failed request). */
    fun sendRequest(response: TokenResponseBody?, previousIdToken: String?): TokenResult =
        exchange(response ?: throw TokenRequestException("no token response", null, 1), previousIdToken)

    private fun check(claims: JsonObject, previous: JsonObject?, now: Long) {
        fun string(name: String) = claims[name]?.jsonPrimitive?.contentOrNull
        if (string("iss") != config.issuer) throw ValidationException("ID token issuer ${string("iss")} is not ${config.issuer}")
        val audience = claims["aud"]
        val audiences = if (audience is JsonArray) audience.map { it.jsonPrimitive.content } else listOfNotNull(audience?.jsonPrimitive?.contentOrNull)
        if (config.clientId !in audiences) throw ValidationException("ID token audience does not include ${config.clientId}")
        if (nonce != null && string("nonce") != nonce) throw ValidationException("ID token nonce does not match")
        val authTime = string("auth_time")?.toLongOrNull()
        if (maxAge != null && authTime != null && now - authTime > maxAge) {
            throw TemporalValidationException("authentication is older than max_age $maxAge")
        }
        if (previous != null && previous["sub"] != claims["sub"]) throw ValidationException("ID token subject changed")
    }

    private fun claimsOf(jwt: String): JsonObject =
        Json.parseToJsonElement(String(Base64.decode(jwt.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))).jsonObject
}

/** Merged token form; selector 24 is a refresh token grant. */
class RefreshRequestBuilder(private val refresher: TokenRefresher, private val refreshToken: String, private val selector: Byte) :
    (ParameterListBuilder) -> Unit {
    override fun invoke(form: ParameterListBuilder) {
        form.append("grant_type", "refresh_token")
        form.append("refresh_token", refreshToken)
    }
}

/** Merged token form; selector 4 is an authorization code grant with the flow's PKCE verifier (when there is one). */
class CodeExchangeBlock(private val exchange: AuthCodeExchange, private val code: String, private val codeVerifier: String?, private val selector: Int) :
    (ParameterListBuilder) -> Unit {
    override fun invoke(form: ParameterListBuilder) {
        form.append("grant_type", "authorization_code")
        form.append("code", code)
        form.append("redirect_uri", FlowStateClient.REDIRECT_URI)
        codeVerifier?.let { form.append("code_verifier", it) }
    }
}

/** A session's state as a code exchange sees it: the started code flow (null: none), its tokens and their state. */
data class SessionSnapshot(val flowState: Any?, val tokens: Tokens?, val state: String?)

/** A session's snapshots: read (data) and changed one update at a time (updateData). The flow state is kept in the session's auth state. */
class SessionSnapshots(private val session: AuthSession) {
    val data: Flow<SessionSnapshot> = session.store.current.map { snapshot(it.tokens) }

    suspend fun updateData(transform: suspend (SessionSnapshot) -> SessionSnapshot): SessionSnapshot {
        val after = transform(snapshot(session.store.current.value.tokens))
        val values = session.authState.values.toMutableMap()
        val flow = after.flowState as? EphemeralAuthorizationCodeFlowState
        if (flow != null) values[FLOW_STATE] = flow.toJson().toString() else values.remove(FLOW_STATE)
        after.state?.let { values[TOKEN_STATE] = it }
        session.authState = session.authState.copy(values = values)
        session.store.update { SessionStore.State(after.tokens) }
        return after
    }

    private fun snapshot(tokens: Tokens?) = SessionSnapshot(
        session.authState.values[FLOW_STATE]?.let { EphemeralAuthorizationCodeFlowState.fromJson(it) },
        tokens,
        session.authState.values[TOKEN_STATE],
    )

    companion object {
        const val FLOW_STATE = "flowState"
        const val TOKEN_STATE = "tokenState"
    }
}

val AuthSession.sessionState: SessionSnapshots get() = SessionSnapshots(this)

/** Merged snapshot update; selector 8 stores a code exchange's tokens with its state and ends the code flow. */
class TokenStoreBlock(private val token: TokenResult, private val state: String, private val selector: Int) :
    suspend (SessionSnapshot) -> SessionSnapshot {
    override suspend fun invoke(snapshot: SessionSnapshot): SessionSnapshot =
        SessionSnapshot(null, Tokens(token.accessToken, token.refreshToken, token.idToken), state)
}

/** OAuthRequest's parseResponse from a state machine: runs it with completion (COROUTINE_SUSPENDED or its result). */
@Suppress("UNCHECKED_CAST")
fun OAuthRequest.parseResponse(response: TokenResponse, completion: Completion): Any? {
    val block: suspend () -> Unit = { parseResponse(response) }
    return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

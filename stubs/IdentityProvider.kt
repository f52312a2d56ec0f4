// Stand-in: the OpenID Connect provider id.sample-app.example, realm prod. It serves the discovery
// document, the authorization endpoint (answers at once with a redirect carrying code and state),
// the token endpoint (authorization_code with the PKCE S256 check, refresh_token), revocation,
// end-session and userinfo. ID and access tokens are JWTs signed HS256 with a key made here; refresh
// tokens are random strings; every token's expiry is kept here, so the API stand-in can check them.
package stubs

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class IdentityProvider(server: StubServer) {
    val issuer = "https://id.sample-app.example/realms/prod"

    /** The signed-in user's claims. */
    var subject = "user-1"
    var email = "tester@sample-app.example"
    var name = "Test User"

    /** Lifetimes in seconds of new tokens. */
    var accessLifetime = 300L
    var refreshLifetime = 30L * 24 * 3600

    private class Code(val clientId: String, val redirectUri: String, val challenge: String?, val method: String?,
                       val nonce: String?, val scope: String, val expiresAt: Long, val sid: String, val authTime: Long)
    private class Grant(val clientId: String, val scope: String, val sid: String, val authTime: Long, var expiresAt: Long,
                        var revoked: Boolean = false)

    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val random = SecureRandom()
    private val codes = HashMap<String, Code>()
    private val accessTokens = HashMap<String, Grant>()
    private val refreshTokens = HashMap<String, Grant>()
    private var lastIssuedAt = 0L

    init {
        server.host("id.sample-app.example") { exchange, path -> synchronized(this) { handle(StubRequest(exchange, path)) } }
    }

    private val endpoints get() = "$issuer/protocol/openid-connect"

    private fun handle(request: StubRequest) {
        when (request.path.removePrefix("/realms/prod")) {
            "/.well-known/openid-configuration" -> request.send(200, mapOf(
                "issuer" to issuer,
                "authorization_endpoint" to "$endpoints/auth",
                "token_endpoint" to "$endpoints/token",
                "revocation_endpoint" to "$endpoints/revoke",
                "end_session_endpoint" to "$endpoints/logout",
                "userinfo_endpoint" to "$endpoints/userinfo",
                "jwks_uri" to "$endpoints/certs",
                "response_types_supported" to listOf("code"),
                "grant_types_supported" to listOf("authorization_code", "refresh_token"),
                "code_challenge_methods_supported" to listOf("S256"),
                "id_token_signing_alg_values_supported" to listOf("HS256"),
                "subject_types_supported" to listOf("public"),
                "scopes_supported" to listOf("openid", "profile", "email", "offline_access"),
            ))
            "/protocol/openid-connect/auth" -> authorize(request)
            "/protocol/openid-connect/token" -> token(request)
            "/protocol/openid-connect/revoke" -> {
                revoke(request.form()["token"] ?: "")
                request.send(200, null)
            }
            "/protocol/openid-connect/logout" -> logout(request)
            "/protocol/openid-connect/userinfo" -> {
                val token = request.header("Authorization")?.removePrefix("Bearer ")?.trim()
                if (token == null || !isAccessTokenValid(token)) request.send(401, mapOf("error" to "invalid_token"))
                else request.send(200, mapOf("sub" to subject, "email" to email, "name" to name, "preferred_username" to email))
            }
            "/protocol/openid-connect/certs" -> request.send(200, mapOf("keys" to emptyList<Any>()))
            else -> request.send(404, mapOf("error" to "not_found"))
        }
    }

    private fun authorize(request: StubRequest) {
        val q = request.query
        val redirectUri = q["redirect_uri"]
        if (redirectUri.isNullOrEmpty() || q["client_id"].isNullOrEmpty()) {
            request.send(400, mapOf("error" to "invalid_request", "error_description" to "client_id and redirect_uri are required"))
            return
        }
        val state = q["state"]?.let { "&state=" + enc(it) } ?: ""
        val separator = if ('?' in redirectUri) "&" else "?"
        if (q["response_type"] != "code") {
            request.redirect("$redirectUri${separator}error=unsupported_response_type$state")
            return
        }
        val code = randomToken()
        codes[code] = Code(q["client_id"]!!, redirectUri, q["code_challenge"], q["code_challenge_method"], q["nonce"],
            q["scope"] ?: "openid", now() + 60, randomToken(), now())
        request.redirect("$redirectUri${separator}code=${enc(code)}$state&iss=${enc(issuer)}")
    }

    private fun token(request: StubRequest) {
        val form = request.form()
        when (form["grant_type"]) {
            "authorization_code" -> {
                val code = codes.remove(form["code"] ?: "")
                val verifier = form["code_verifier"]
                when {
                    code == null || code.expiresAt < now() -> invalidGrant(request, "Code not valid")
                    form["redirect_uri"] != null && form["redirect_uri"] != code.redirectUri -> invalidGrant(request, "Incorrect redirect_uri")
                    form["client_id"] != null && form["client_id"] != code.clientId -> invalidGrant(request, "Client mismatch")
                    code.challenge != null && (verifier == null || challengeOf(verifier, code.method) != code.challenge) ->
                        invalidGrant(request, "PKCE verification failed")
                    else -> request.send(200, issue(code.clientId, code.scope, code.sid, code.authTime, code.nonce))
                }
            }
            "refresh_token" -> {
                val grant = refreshTokens[form["refresh_token"] ?: ""]
                if (grant == null || grant.revoked || grant.expiresAt < now()) invalidGrant(request, "Token is not active")
                else request.send(200, issue(grant.clientId, grant.scope, grant.sid, grant.authTime, null))
            }
            else -> request.send(400, mapOf("error" to "unsupported_grant_type"))
        }
    }

    private fun logout(request: StubRequest) {
        val q = request.query
        // The session named by the ID token hint ends: all of its tokens are revoked.
        q["id_token_hint"]?.let { hint -> claimOf(hint, "sid")?.let { sid -> endSession(sid) } }
        val target = q["post_logout_redirect_uri"]
        if (target == null) request.sendBytes(200, "text/html", "<html><body>Signed out</body></html>".toByteArray())
        else request.redirect(target + (if ('?' in target) "&" else "?") + (q["state"]?.let { "state=" + enc(it) } ?: ""))
    }

    private fun invalidGrant(request: StubRequest, description: String) =
        request.send(400, mapOf("error" to "invalid_grant", "error_description" to description))

    private fun issue(clientId: String, scope: String, sid: String, authTime: Long, nonce: String?): Map<String, Any?> {
        // Each ID token's iat is later than the one before, as a client compares them on refresh.
        val issuedAt = maxOf(now(), lastIssuedAt + 1).also { lastIssuedAt = it }
        // Access tokens are JWTs (as the provider's are): the app reads the user's id (sub) from them.
        val access = jwt(linkedMapOf("iss" to issuer, "sub" to subject, "azp" to clientId, "exp" to issuedAt + accessLifetime,
            "iat" to issuedAt, "jti" to randomToken(), "sid" to sid, "scope" to scope))
        val refresh = randomToken()
        accessTokens[access] = Grant(clientId, scope, sid, authTime, now() + accessLifetime)
        refreshTokens[refresh] = Grant(clientId, scope, sid, authTime, now() + refreshLifetime)
        val claims = linkedMapOf<String, Any?>("iss" to issuer, "sub" to subject, "aud" to clientId, "azp" to clientId,
            "exp" to issuedAt + accessLifetime, "iat" to issuedAt, "auth_time" to authTime, "sid" to sid,
            "email" to email, "name" to name, "preferred_username" to email)
        if (nonce != null) claims["nonce"] = nonce
        return mapOf("access_token" to access, "token_type" to "Bearer", "expires_in" to accessLifetime,
            "refresh_token" to refresh, "refresh_expires_in" to refreshLifetime, "id_token" to jwt(claims), "scope" to scope)
    }

    private fun jwt(claims: Map<String, Any?>): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val body = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
            b64.encodeToString(toJson(claims).toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        return body + "." + b64.encodeToString(mac.doFinal(body.toByteArray()))
    }

    private fun claimOf(jwt: String, claim: String): String? = runCatching {
        val payload = String(Base64.getUrlDecoder().decode(jwt.split('.')[1]))
        (fromJson(kotlinx.serialization.json.Json.parseToJsonElement(payload)) as Map<*, *>)[claim]?.toString()
    }.getOrNull()

    private fun challengeOf(verifier: String, method: String?): String =
        if (method == "plain") verifier
        else Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))

    private fun endSession(sid: String) {
        (accessTokens.values + refreshTokens.values).filter { it.sid == sid }.forEach { it.revoked = true }
    }

    private fun randomToken(): String = ByteArray(24).also { random.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
    private fun now() = System.currentTimeMillis() / 1000
    private fun enc(text: String) = java.net.URLEncoder.encode(text, "UTF-8")

    // For the API stand-in and tests.

    /** True for an access token issued here that is neither revoked nor expired. */
    @Synchronized
    fun isAccessTokenValid(token: String): Boolean = accessTokens[token]?.let { !it.revoked && it.expiresAt >= now() } ?: false

    /** True for a refresh token issued here that is neither revoked nor expired. */
    @Synchronized
    fun isRefreshTokenValid(token: String): Boolean = refreshTokens[token]?.let { !it.revoked && it.expiresAt >= now() } ?: false

    /** Issues tokens as a finished sign-in would (the token endpoint's answer), without the browser step. */
    @Synchronized
    fun signIn(clientId: String = "app"): Map<String, Any?> = issue(clientId, "openid profile email offline_access", randomToken(), now(), null)

    /** Revokes one access or refresh token. */
    @Synchronized
    fun revoke(token: String) {
        accessTokens[token]?.revoked = true
        refreshTokens[token]?.revoked = true
    }

    /** Makes every access token issued so far expired (refresh tokens stay usable). */
    @Synchronized
    fun expireAccessTokens() = accessTokens.values.forEach { it.expiresAt = now() - 1 }

    /** Makes every refresh token issued so far expired. */
    @Synchronized
    fun expireRefreshTokens() = refreshTokens.values.forEach { it.expiresAt = now() - 1 }

    /** Revokes every token issued so far. */
    @Synchronized
    fun revokeAll() = (accessTokens.values + refreshTokens.values).forEach { it.revoked = true }
}

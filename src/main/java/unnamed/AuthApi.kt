// The identity provider's endpoints that the app calls outside a sign-in flow: the revocation of a refresh token at
// sign-out. The endpoint comes from the provider's discovery document; every address goes through HostSettings.
package unnamed

import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class AuthApi(
    private val http: io.ktor.client.HttpClient,
    private val issuer: String,
    private val clientId: String,
) {
    /** Revokes a refresh token (RFC 7009); a provider without a revocation endpoint is left alone. */
    suspend fun revoke(refreshToken: String) {
        val endpoint = discovery()["revocation_endpoint"]?.jsonPrimitive?.contentOrNull ?: return
        val response = http.submitForm(
            HostSettings.resolve(endpoint),
            parameters {
                append("token", refreshToken)
                append("token_type_hint", "refresh_token")
                append("client_id", clientId)
            },
        )
        check(response.status.isSuccess()) { "revocation failed: ${response.status}" }
    }

    /** The provider's discovery document. */
    private suspend fun discovery(): JsonObject {
        val response = http.get(HostSettings.resolve(issuer.trimEnd('/') + "/.well-known/openid-configuration"))
        check(response.status.isSuccess()) { "discovery failed: ${response.status}" }
        return Json.parseToJsonElement(response.bodyAsText()).jsonObject
    }
}

// Opens a sign-in flow's authorization request in the browser; the provider's redirect comes back to the app.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.zalsano.app.ZalsanoApplication
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class AuthFlowLauncher(private val context: Context) {

    /** Opens the authorization request URL (through HostSettings, so the stand-in answers in tests). */
    fun launch(authorizationUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(HostSettings.resolve(authorizationUrl)))
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        /**
         * Hands the provider's redirect (a VIEW intent of the sign-in client's redirect URI) to the sign-in client, in
         * the app's scope once the account is loaded; any other intent is left alone.
         */
        @JvmStatic
        fun onRedirect(activity: Activity, intent: Intent) {
            val url = intent.dataString ?: return
            if (!url.startsWith(FlowStateClient.REDIRECT_URI)) return
            val app = activity.application as ZalsanoApplication
            app.scope.launch {
                app.account.await()
                AuthEventHandler(AuthFlowLauncher(activity)).process(url)
            }
        }

        /**
         * Tells analytics who is signed in: the user id (the access token's sub claim) is identified on sign-in, and
         * a null id resets analytics on sign-out (AuthEventHandler.INSTANCE).
         */
        suspend fun trackSession(store: SessionStore) {
            store.current.map { subjectOf(it.token) }.distinctUntilChanged().collect { AuthEventHandler.INSTANCE.process(it) }
        }

        /** The sub claim of a JWT access token; null for no token, another shape or an empty claim. */
        fun subjectOf(token: String?): String? {
            val parts = token?.split('.') ?: return null
            if (parts.size != 3) return null
            return try {
                val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
                ((Json.parseToJsonElement(payload) as? JsonObject)?.get("sub") as? JsonPrimitive)
                    ?.takeIf { it.isString }?.content?.takeIf { it.isNotEmpty() }
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}

// Opens a sign-in flow's authorization request in the browser; the provider's redirect comes back to the app.
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

class AuthFlowLauncher(private val context: Context) {

    /** Opens the authorization request URL (through HostSettings, so the stand-in answers in tests). */
    fun launch(authorizationUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(HostSettings.resolve(authorizationUrl)))
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

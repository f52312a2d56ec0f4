// Drawer "Language" click (merged lambda class, selector 0; API 33+): closes the drawer and opens the app's language setting.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class LanguageAction(
    private val context: Context,
    private val menuState: StateHolder<Boolean>,
    private val selector: Byte,
) : () -> Unit {

    override fun invoke() {
        menuState.value = false
        val intent = Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

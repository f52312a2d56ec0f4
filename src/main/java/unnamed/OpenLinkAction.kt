// Drawer link click (merged lambda class, selector 0 site, 1 contact, 2 terms): closes the drawer and opens the page.
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.UriHandler
import com.zalsano.app.plus.R

class OpenLinkAction(
    private val context: Context,
    private val uriHandler: UriHandler,
    private val menuState: StateHolder<Boolean>,
    private val selector: Byte,
) : () -> Unit {

    override fun invoke() {
        menuState.value = false
        val path = when (selector.toInt()) {
            0 -> ""
            1 -> "/contact"
            else -> "/terms"
        }
        try {
            uriHandler.openUri(HostSettings.resolve("https://service.example$path"))
        } catch (e: IllegalArgumentException) {
            // No browser takes the link (AndroidUriHandler reports ActivityNotFoundException so).
            Toast.makeText(context, R.string.action_failed, Toast.LENGTH_SHORT).show()
        }
    }
}

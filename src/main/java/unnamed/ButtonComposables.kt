// The action button with an icon (ButtonComposables.actionButton), the composable ButtonLambda restarts.
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The icon of an action button: a name of the app's icon set (see AppIcons). */
class ButtonIcon(@JvmField val name: String)

object ButtonComposables {

    /**
     * [icon] and [label] in [tint] (a packed Color); a click runs [primaryAction], a long click
     * [secondaryAction].
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun actionButton(label: String, icon: ButtonIcon, primaryAction: ComposeAction, secondaryAction: ComposeAction, tint: Long) {
        val color = Color(tint.toULong())
        Row(
            Modifier
                .combinedClickable(onLongClick = { secondaryAction.invoke() }, onClick = { primaryAction.invoke() })
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppIcon(icon.name, null, size = 18.dp, tint = color)
            Text(label, color = color)
        }
    }
}

// material3's ListItem for Java callers (its JVM name is mangled: the elevations are Dp).
package unnamed

import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object Material3ListItems {

    /** ListItem(headline, modifier, supporting, leading, trailing, colors); no overline; the default elevations. */
    @JvmStatic
    @Composable
    fun show(
        headline: @Composable () -> Unit,
        modifier: Modifier,
        supporting: (@Composable () -> Unit)?,
        leading: (@Composable () -> Unit)?,
        trailing: (@Composable () -> Unit)?,
        colors: ListItemColors?,
    ) {
        ListItem(
            headlineContent = headline,
            modifier = modifier,
            supportingContent = supporting,
            leadingContent = leading,
            trailingContent = trailing,
            colors = colors ?: ListItemDefaults.colors(),
        )
    }
}

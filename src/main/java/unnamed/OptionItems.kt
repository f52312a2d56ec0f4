// An option shown as a row or as a tile (label, icon, text style, colors, focus), as ContentLambda draws it.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** An option's icon: a name of the app's icon set (see AppIcons). */
class IconRef(val name: String)

/** The text style of an option's label. */
class ContentStyle(val textStyle: TextStyle)

/** An option's colors: its content, its background, and its border while focused. */
class ColorSet(val content: Color, val container: Color, val focusedBorder: Color)

object OptionItems {

    private val shape = RoundedCornerShape(12.dp)

    private fun Modifier.option(colors: ColorSet, focused: Boolean): Modifier {
        val framed = background(colors.container, shape)
        return if (focused) framed.border(2.dp, colors.focusedBorder, shape) else framed
    }

    /** The icon then the label, across the width. */
    @JvmStatic
    @Composable
    fun optionRow(label: String, icon: IconRef, style: ContentStyle, colors: ColorSet, focused: Boolean) {
        Row(
            Modifier.fillMaxWidth().option(colors, focused).padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppIcon(icon.name, null, tint = colors.content)
            Text(label, color = colors.content, style = style.textStyle)
        }
    }

    /** The icon above the label, centred. */
    @JvmStatic
    @Composable
    fun optionTile(label: String, icon: IconRef, style: ContentStyle, colors: ColorSet, focused: Boolean) {
        Column(
            Modifier.option(colors, focused).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppIcon(icon.name, null, tint = colors.content)
            Text(label, color = colors.content, style = style.textStyle)
        }
    }
}

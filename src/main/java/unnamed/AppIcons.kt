// The app's icon by name (names of its line icon set, such as "menu" or "arrow-left"), as the screens call it.
@file:JvmName("AppIcons")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * An icon of [size] in [tint], described by [contentDescription] for accessibility. The build has
 * no icon set, so a placeholder takes its place: a solid circle in the tint with the icon's name (its first word).
 */
@Composable
@JvmName("icon")
fun AppIcon(
    name: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    tint: Color = LocalContentColor.current,
) {
    val described = if (contentDescription != null) Modifier.semantics { this.contentDescription = contentDescription } else Modifier
    // The placeholder: a solid circle in the tint (which the controls dim when disabled) with the icon's first word on it.
    val word = name.substringBefore('-')
    val measurer = rememberTextMeasurer()
    Box(modifier.then(described).size(size).drawBehind {
        drawCircle(tint)
        val style = TextStyle(color = if (tint.luminance() > 0.5f) Color.Black else Color.White,
            fontSize = (minOf(this.size.width * 0.4f, this.size.width * 1.6f / word.length.coerceAtLeast(1)) / density).sp)
        val text = measurer.measure(word, style, maxLines = 1, softWrap = false)
        drawText(text, topLeft = Offset((this.size.width - text.size.width) / 2f, (this.size.height - text.size.height) / 2f))
    })
}

// The app's icon by name (names of its line icon set, such as "menu" or "arrow-left"), as the screens call it.
@file:JvmName("AppIcons")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * An icon of [size] in [tint], described by [contentDescription] for accessibility. The build has
 * no icon set, so the icon takes its place and its description but draws no glyph.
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
    Box(modifier.then(described).size(size))
}

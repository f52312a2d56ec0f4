package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Modifier.background(color, shape) of foundation for the Java files; the colour comes packed in a long. */
object BackgroundModifiers {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): ModifierChain =
        ModifierChain.of(modifier.background(Color(color.toULong()), shape))
}

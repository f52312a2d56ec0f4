// foundation's BorderStroke(width.dp, color) for Java callers (its JVM name is mangled: Dp and Color are value classes).
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Borders {

    /** BorderStroke(width.dp, Color(color)); color is a packed Color value. */
    @JvmStatic
    fun stroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}

// R8-merged static holder: Modifier.border of a width in dp, in the hairline color of Material's outlines.
package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

object DrawUtils {

    /** Black at 12% alpha: the outline of list items. */
    private val outline = Color(0x1F000000)

    /** modifier.border(width.dp, outline, RectangleShape). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float): Modifier = modifier.border(width.dp, outline, RectangleShape)
}

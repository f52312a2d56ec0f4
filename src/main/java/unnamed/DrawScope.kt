// ui-graphics' DrawScope.drawRect with its defaults (the $default form the app's Java calls).
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

object DrawScope {
    /**
     * scope.drawRect(color, topLeft, size, alpha); mask bit 1 takes the default topLeft (the origin) and bit 2
     * the default size (the rest of the scope's size). Style, colour filter and blend mode are the defaults.
     */
    @JvmStatic
    @JvmName("drawRect\$default")
    fun drawRectDefault(
        scope: androidx.compose.ui.graphics.drawscope.DrawScope,
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        mask: Int,
    ) {
        val origin = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
        val extent = if (mask and 4 != 0) {
            Size(scope.size.width - origin.x, scope.size.height - origin.y)
        } else {
            Size(size)
        }
        scope.drawRect(Color(color.toULong()), origin, extent, alpha)
    }
}

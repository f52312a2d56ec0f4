// Colour conversion from CIE XYZ (white Y = 100) to an opaque ARGB int, on core's ColorUtils.
package unnamed

import androidx.core.graphics.ColorUtils

object w80 {
    @JvmStatic
    fun a(x: Float, y: Float, z: Float): Int = ColorUtils.XYZToColor(x.toDouble(), y.toDouble(), z.toDouble())
}

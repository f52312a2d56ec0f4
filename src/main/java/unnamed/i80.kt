// R8-merged colour statics: i80.b(alpha, color) is the packed colour with that alpha (ColorValue.copyWithAlpha).
package unnamed

object i80 {
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = ColorValue.copyWithAlpha(alpha, color)

    /** The colour's colour space. */
    @JvmStatic
    fun e(color: androidx.compose.ui.graphics.Color): androidx.compose.ui.graphics.colorspace.ColorSpace = color.colorSpace
}

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/**
 * androidx.compose.ui.graphics.Color (a final value class) for the Java files: value is the packed
 * colour; the statics are Color's own functions on a packed colour.
 */
class ColorValue(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is ColorValue && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = Color(value.toULong()).toString()

    companion object {
        @JvmStatic fun copyWithAlpha(alpha: Float, color: Long): Long =
            Color(color.toULong()).copy(alpha = alpha).value.toLong()

        @JvmStatic fun convert(color: Long, space: ColorSpace): Long = Color(color.toULong()).convert(space).value.toLong()

        @JvmStatic fun getRed(color: Long): Float = Color(color.toULong()).red

        @JvmStatic fun getGreen(color: Long): Float = Color(color.toULong()).green

        @JvmStatic fun getBlue(color: Long): Float = Color(color.toULong()).blue

        @JvmStatic fun getAlpha(color: Long): Float = Color(color.toULong()).alpha

        /** The packed colour as the library's (boxed) Color, the value a Color composition local provides. */
        @JvmStatic fun boxed(color: Long): Any = Color(color.toULong())
    }
}

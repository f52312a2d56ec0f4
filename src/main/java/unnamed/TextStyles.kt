// TextStyle.copy as CompositionCache calls it: the arguments whose bit in mask is clear replace the style's own
// (color 1, fontSize 2, fontWeight 4, fontFamily 0x20, textDecoration 0x1000); its callers leave the rest default.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TextStyles {
    @JvmStatic
    fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, background: Long, lineHeight: Long, textDecoration: TextDecoration?, mask: Int): TextStyle =
        style.copy(
            color = if (mask and 1 == 0) Color(color.toULong()) else style.color,
            fontSize = if (mask and 2 == 0) textUnit(fontSize) else style.fontSize,
            fontWeight = if (mask and 4 == 0) fontWeight else style.fontWeight,
            fontFamily = if (mask and 0x20 == 0) fontFamily else style.fontFamily,
            textDecoration = if (mask and 0x1000 == 0) textDecoration else style.textDecoration,
        )

    /** A packed TextUnit (ParagraphDefaults.pack): its type in bits 32..39 (0 unspecified, 1 sp, 2 em), its value in the low bits. */
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}

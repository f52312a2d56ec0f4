// ui's Alignment with the align that the app's Java calls: sizes and the offset packed in longs (IntSize/IntOffset).
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

interface Aligner : Alignment {
    /** The offset (x high, y low) of content of the given size in the space (both width high, height low). */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        val s = IntSize(size.ushr(32).toInt(), size.toInt())
        val p = IntSize(space.ushr(32).toInt(), space.toInt())
        val offset = align(s, p, layoutDirection)
        return offset.x.toLong().shl(32) or (offset.y.toLong() and 0xffffffffL)
    }
}

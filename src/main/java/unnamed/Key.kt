// A Box's content alignment (ui's Alignment) under the name the layout code uses; resolve is align on packed sizes.
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

interface Key : Alignment {

    /** align(size, space, layoutDirection) with both sizes and the offset packed as (x << 32 | y). */
    fun resolve(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        val offset = align(
            IntSize((size shr 32).toInt(), size.toInt()),
            IntSize((space shr 32).toInt(), space.toInt()),
            layoutDirection,
        )
        return (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL)
    }

    /** One of the library's alignments. */
    data class Of(val alignment: Alignment) : Key, Alignment by alignment
}

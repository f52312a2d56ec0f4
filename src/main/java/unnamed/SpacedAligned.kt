// Foundation's Arrangement.SpacedAligned (space in dp, rtlMirror, alignment of the leftover space), built
// through Arrangement.spacedBy: the real class is final and its constructor internal.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

open class SpacedAligned(space: Float, rtlMirror: Boolean, alignment: Function2<Int, LayoutDirection, Int>?) :
    Arrangement.HorizontalOrVertical {

    private val real: Arrangement.HorizontalOrVertical = when {
        alignment == null -> Arrangement.spacedBy(space.dp)
        // spacedBy(space, Alignment.Horizontal) is the rtlMirror one; its lambda is align(0, size, direction).
        rtlMirror -> horizontal(Arrangement.spacedBy(space.dp, Alignment.Horizontal { _, space2, direction -> alignment(space2, direction) }))
        else -> vertical(Arrangement.spacedBy(space.dp, Alignment.Vertical { _, space2 -> alignment(space2, LayoutDirection.Ltr) }))
    }

    override val spacing: Dp
        get() = real.spacing

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
        with(real) { arrange(totalSize, sizes, layoutDirection, outPositions) }
    }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        with(real) { arrange(totalSize, sizes, outPositions) }
    }

    private companion object {
        // The one-direction spacedBy results are SpacedAligned, which is both Horizontal and Vertical.
        fun horizontal(arrangement: Arrangement.Horizontal) = arrangement as Arrangement.HorizontalOrVertical
        fun vertical(arrangement: Arrangement.Vertical) = arrangement as Arrangement.HorizontalOrVertical
    }
}

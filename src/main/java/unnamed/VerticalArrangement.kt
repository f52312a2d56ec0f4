// foundation's Arrangement.Vertical with its arrange under the name R8 left on the merged class (arrangeVertical).
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

interface VerticalArrangement : Arrangement.Vertical {

    /** Writes each child's position into outPositions (Arrangement.Vertical.arrange). */
    fun arrangeVertical(density: PixelDensity, totalSize: Int, sizes: IntArray, outPositions: IntArray)

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        arrangeVertical(this, totalSize, sizes, outPositions)
}

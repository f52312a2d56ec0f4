// foundation's Arrangement.Horizontal with its arrange under the name R8 left on the merged class (arrangeHorizontal).
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface HorizontalArrangement : Arrangement.Horizontal {

    /** Writes each child's position into outPositions (Arrangement.Horizontal.arrange). */
    fun arrangeHorizontal(density: PixelDensity, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDir, outPositions: IntArray)

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        arrangeHorizontal(this, totalSize, sizes, layoutDirection, outPositions)
}

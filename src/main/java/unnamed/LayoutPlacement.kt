// foundation's centred placement of children (Arrangement.Center), for callers that pass the reverse flag themselves.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object LayoutPlacement {

    /** Centres sizes in totalSize, writing each start into outPositions; reverse places them from the end (right to left). */
    @JvmStatic
    fun placeCenter(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverse: Boolean) {
        with(Arrangement.Center) {
            // Center's placement does not read the density.
            Density(1f).arrange(totalSize, sizes, if (reverse) LayoutDirection.Rtl else LayoutDirection.Ltr, outPositions)
        }
    }
}

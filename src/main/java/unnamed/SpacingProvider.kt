// foundation's Arrangement.HorizontalOrVertical whose spacing (in dp) comes from spacing(), the name R8 left on the merged class.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface SpacingProvider : Arrangement.HorizontalOrVertical {

    /** The gap between children, in dp. */
    fun spacing(): Float

    override val spacing: Dp
        get() = spacing().dp
}

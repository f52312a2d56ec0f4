// material3's top app bar defaults (height and container shape) under the names the callers use.
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

@OptIn(ExperimentalMaterial3Api::class)
object TopBarDefaults {

    /** TopAppBarDefaults.TopAppBarExpandedHeight, in dp. */
    @JvmField
    val expandedHeight: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value

    /** The small top app bar's container shape (no corners). */
    @JvmField
    val shape: Shape = RectangleShape
}

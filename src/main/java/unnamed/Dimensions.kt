// Size helpers the Java screens call with plain floats (dp).
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

object Dimensions {
    /** modifier.size(dp.dp). */
    @JvmStatic
    fun withDp(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)
}

object SizeDefaults {
    /** IntSize(0, 0), boxed: the size an animated shrink ends at (shrinkOut's default target). */
    @JvmField
    val VALUE: Any = IntSize(0, 0)
}

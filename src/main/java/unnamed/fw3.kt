// R8-merged progress statics: fw3.a(modifier, color, strokeWidth, strokeCap, gapSize, composer, changed, defaults) is
// material3's indeterminate CircularProgressIndicator (ProgressIndicators.circular).
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object fw3 {
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, defaults: Int) =
        ProgressIndicators.circular(modifier, color, strokeWidth, strokeCap, gapSize, composer, changed, defaults)
}

// The material theme read from the composition: js2.a gives gs2 (color scheme and typography) from material3's
// own locals, and the colors come as the packed longs the Java files pass on.
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object ThemeColors {
    @JvmStatic fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
}

object js2 {
    /** The theme values, computed from the color scheme and typography that MaterialTheme provides. */
    @JvmField val a: ProvidableCompositionLocal<gs2> = compositionLocalWithComputedDefaultOf {
        gs2(MaterialValues.COLOR_SCHEME.currentValue, MaterialValues.TYPOGRAPHY.currentValue)
    }
}

// animation-core's standard easing curve under the name the callers use.
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object EasingCurves {

    /** FastOutSlowInEasing. */
    @JvmField
    val standard: Easing = FastOutSlowInEasing
}

// animation-core's Animatable built through its default-argument constructor, as the callers call it.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

object AnimatedValue {

    /**
     * Animatable(initialValue, typeConverter, visibilityThreshold, label = "Animatable"): mask bit 2 leaves the
     * visibility threshold at null. Animatable is final, so callers get the real one from here.
     */
    @JvmStatic
    fun of(
        initialValue: Any?,
        typeConverter: TwoWayConverter<Any?, AnimationVector>,
        visibilityThreshold: Any?,
        mask: Int,
    ): Animatable<Any?, AnimationVector> =
        Animatable(initialValue, typeConverter, if (mask and 4 != 0) null else visibilityThreshold, "Animatable")
}

// Compose's TwoWayConverters under a holder's name.
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset

/**
 * Offset.VectorConverter maps an Offset's x and y to an AnimationVector2D's v1 and v2 and back, so
 * positions can be animated.
 */
object TypeConverters {

    /** Offset.VectorConverter. */
    @JvmField
    val offset: TwoWayConverter<Offset, AnimationVector2D> = Offset.VectorConverter
}

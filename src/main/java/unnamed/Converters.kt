// animation-core's vector converters under the names the callers use.
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter

object Converters {

    /** Float.VectorConverter. */
    @JvmField
    val FLOAT: ValueConverter<Float, AnimationVector1D> =
        ValueConverter(Float.VectorConverter.convertToVector, Float.VectorConverter.convertFromVector)
}

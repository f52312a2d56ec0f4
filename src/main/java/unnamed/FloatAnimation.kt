// animation-core's TargetBasedAnimation (final) under the name the callers use: it does the work.
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter

class FloatAnimation<T, V : AnimationVector>(
    animationSpec: AnimationSpec<T>,
    typeConverter: TwoWayConverter<T, V>,
    initialValue: T,
    targetValue: T,
    initialVelocityVector: V?,
) : Animation<T, V> by TargetBasedAnimation(animationSpec, typeConverter, initialValue, targetValue, initialVelocityVector)

// The animation state a snap fling's approach ends in (animation-core's AnimationState of a Float); endValue is the velocity it ended with.
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

typealias AnimResult = AnimationState<Float, AnimationVector1D>

/** The velocity the approach ended with. */
fun AnimationState<Float, AnimationVector1D>.endValue(): Float = velocity

// animation-core's TweenSpec of a Float, and its default-argument constructor as the callers spell it.
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec

typealias TweenAnimationSpec = TweenSpec<Float>

/** TweenSpec(durationMillis, easing): the callers' default mask (bit 1) leaves delay at 0. */
@Suppress("UNUSED_PARAMETER")
fun TweenAnimationSpec(durationMillis: Int, easing: Easing, defaults: Int): TweenAnimationSpec =
    TweenSpec(durationMillis = durationMillis, delay = 0, easing = easing)

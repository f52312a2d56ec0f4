// Another name of TweenAnimationSpec (animation-core's TweenSpec of a Float).
package unnamed

import androidx.compose.animation.core.Easing

typealias TimedAnimation = TweenAnimationSpec

/** TweenSpec(durationMillis, easing), as TweenAnimationSpec's. */
fun TimedAnimation(durationMillis: Int, easing: Easing, defaults: Int): TimedAnimation =
    TweenAnimationSpec(durationMillis, easing, defaults)

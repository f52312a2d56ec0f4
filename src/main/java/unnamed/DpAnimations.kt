// animateTo of a Dp Animatable given one of the app's Float tween specs (StateAnimations' specs).
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp

/** The same duration, delay and easing as a TweenSpec of Dp. */
suspend fun Animatable<Dp, AnimationVector1D>.animateTo(targetValue: Dp, spec: TweenAnimationSpec) {
    animateTo(targetValue, tween<Dp>(spec.durationMillis, spec.delay, spec.easing))
}

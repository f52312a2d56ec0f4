/*
 * Moves the owner's value toward the anchor that anchors.f gives for target, and does nothing if
 * that anchor is NaN or already equals the current value. If speed is zero, points away from the
 * anchor, or would decay to a stop short of it, the work goes to rp0.j and animationState is set
 * to 0. Otherwise a decay animation starts from the current value.
 */
package unnamed

import androidx.compose.animation.core.DecayAnimationSpec
import kotlin.jvm.internal.Ref

class AnimateFloatJob(
    private val owner: q6,
    private val speed: Float,
    private val current: kk5,
    private val animationState: Ref.FloatRef,
    private val easing: DecayAnimationSpec<Float>
) : suspend (p6, up0, Any?) -> Unit {
    override suspend fun invoke(scope: p6, anchors: up0, target: Any?) {
        val targetOffset = anchors.f(target)
        if (!targetOffset.isNaN()) {
            val start = Ref.FloatRef()
            // A NaN current value counts as 0.
            start.element = if (owner.j.g().isNaN()) 0.0F else owner.j.g()
            if (start.element != targetOffset) {
                // Example: start 10, target 50, speed -3 gives 40 * -3 < 0, so this takes the
                // rp0.j path.
                if ((targetOffset - start.element) * speed < 0.0F || speed == 0.0F) {
                    rp0.j(owner, speed, scope, anchors, target, current)
                    animationState.element = 0.0F
                } else {
                    val projected = i30.H(easing, start.element, speed)
                    // Example: start 0, speed 800, projected 120, target 100 means 120 >= 100, so
                    // the decay alone reaches the target.
                    if (if (speed > 0.0F) projected >= targetOffset else projected <= targetOffset) {
                        // The decay alone reaches or passes the target
                        Animations.animateDecay(
                            rp0.a(start.element, speed, 28),
                            easing,
                            false,
                            a6(targetOffset, start, scope, animationState)
                        )
                    } else {
                        rp0.j(owner, speed, scope, anchors, target, current)
                        animationState.element = 0.0F
                    }
                }
            }
        }
    }
}

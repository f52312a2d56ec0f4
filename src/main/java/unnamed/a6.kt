// The frame block of an anchored drag's decay toward its target: drags each frame, stops where it crosses the target and keeps the velocity left.
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.AnchoredDragScope
import kotlin.jvm.internal.Ref

class a6(
    private val targetOffset: Float,
    private val previous: Ref.FloatRef,
    private val scope: AnchoredDragScope,
    private val remainingVelocity: Ref.FloatRef,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(frame: AnimationScope<Float, AnimationVector1D>) {
        val value = frame.value
        val prev = previous.element
        if ((value < targetOffset && prev > targetOffset) || (value > targetOffset && prev < targetOffset)) {
            // This frame crossed the target: drag exactly to it and end the decay.
            val finalValue = when {
                targetOffset == 0f -> 0f
                targetOffset > 0f -> value.coerceAtMost(targetOffset)
                else -> value.coerceAtLeast(targetOffset)
            }
            scope.dragTo(finalValue, frame.velocity)
            remainingVelocity.element = if (frame.velocity.isNaN()) 0f else frame.velocity
            previous.element = finalValue
            frame.cancelAnimation()
        } else {
            scope.dragTo(value, frame.velocity)
            remainingVelocity.element = frame.velocity
            previous.element = value
        }
    }
}

// animation-core's Animatable factory for a Float under the name the callers use.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Animatables {

    /** Animatable(initialValue). */
    @JvmStatic
    fun create(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /**
     * Animatable.animateTo(target, spec) from a state machine (Animatable.animateTo$default with mask 12:
     * initial velocity and end block left at their defaults): COROUTINE_SUSPENDED, or the AnimationResult.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun animateTo(
        animatable: Animatable<Float, AnimationVector1D>,
        target: Float?,
        spec: AnimationSpec<Float>,
        block: Function1<*, *>?,
        frame: Continuation<Any?>,
        mask: Int,
    ): Any? = suspend { animatable.animateTo(target!!, spec) }.startCoroutineUninterceptedOrReturn(frame)
}

// animation-core's suspend animations on an AnimationState (SuspendAnimationKt) under the holder name the callers use, and the snap fling's last step.
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.ScrollScope
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Animations {

    /**
     * AnimationState.animateTo(target, spec, sequentialAnimation, block) from a state machine
     * (animateTo$default: mask bit 2 leaves sequentialAnimation false, bit 3 drops block).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T, V : AnimationVector> animateTo(
        state: AnimationState<T, V>,
        target: T,
        spec: AnimationSpec<T>,
        sequentialAnimation: Boolean,
        block: Function1<*, *>?,
        frame: Continuation<Any?>,
        mask: Int,
    ): Any? {
        val sequential = if (mask and 4 != 0) false else sequentialAnimation
        val onFrame = if (mask and 8 != 0 || block == null) ({ _: AnimationScope<T, V> -> })
        else block as (AnimationScope<T, V>) -> Unit
        return suspend { state.animateTo(target, spec, sequential, onFrame) }.startCoroutineUninterceptedOrReturn(frame)
    }

    /** AnimationState.animateDecay(spec, sequentialAnimation, block). */
    suspend fun <T, V : AnimationVector> animateDecay(
        state: AnimationState<T, V>,
        spec: DecayAnimationSpec<T>,
        sequentialAnimation: Boolean,
        block: AnimationScope<T, V>.() -> Unit,
    ) = state.animateDecay(spec, sequentialAnimation, block)

    private val animateWithTarget: Method by lazy {
        Class.forName("androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt").getDeclaredMethod(
            "animateWithTarget",
            ScrollScope::class.java,
            Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType,
            AnimationState::class.java,
            AnimationSpec::class.java,
            Function1::class.java,
            Continuation::class.java,
        ).apply { isAccessible = true }
    }

    /**
     * A snap fling's last step: scrolls scope by target along spec from state, stopping at
     * cancelOffset, each delta to onStep (foundation's private animateWithTarget); its AnimationResult.
     */
    suspend fun animateDecay(
        scope: ScrollScope,
        target: Float,
        cancelOffset: Float,
        state: AnimationState<Float, AnimationVector1D>,
        spec: AnimationSpec<Float>,
        onStep: (Float) -> Unit,
    ): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        try {
            animateWithTarget.invoke(null, scope, target, cancelOffset, state, spec, onStep, continuation)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}

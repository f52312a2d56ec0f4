// An anchored drag's snap fling: the real SnapFlingBehavior (anchoredDraggableFlingBehavior's; the class is internal, so typed as its TargetedFlingBehavior), the anchored layout's (state, positional threshold, velocity threshold) and the snap spec.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SnapController(
    val behavior: TargetedFlingBehavior,
    val layout: Triple<Any?, Any?, Any?>,
    val scope: AnimationSpec<Float>,
) {

    /**
     * SnapFlingBehavior's approach from offset at velocity (its private tryApproach), reporting each
     * step's delta to onStep: the AnimationState it ended in.
     */
    suspend fun animateTo(scrollScope: ScrollScope, offset: Float, velocity: Float, onStep: (Float) -> Unit): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            try {
                tryApproach.invoke(behavior, scrollScope, offset, velocity, onStep, continuation)
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }

    private companion object {
        val tryApproach: Method by lazy {
            Class.forName("androidx.compose.foundation.gestures.snapping.SnapFlingBehavior").getDeclaredMethod(
                "tryApproach",
                ScrollScope::class.java,
                Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Function1::class.java,
                Continuation::class.java,
            ).apply { isAccessible = true }
        }
    }
}

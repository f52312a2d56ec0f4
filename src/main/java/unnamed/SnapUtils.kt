// The pieces of foundation's anchored snap fling that SnapAnimation calls: the no-op decay, the target choice, the decay target and the state copy.
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.DraggableAnchors
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object SnapUtils {

    private val anchoredDraggable: Class<*> by lazy {
        Class.forName("androidx.compose.foundation.gestures.AnchoredDraggableKt")
    }

    /** The decay an anchored drag's snap fling uses: AnchoredDraggable's no-op decay (no approach). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    val baseSpec: DecayAnimationSpec<Float> by lazy {
        anchoredDraggable.getDeclaredField("NoOpDecayAnimationSpec").apply { isAccessible = true }.get(null) as DecayAnimationSpec<Float>
    }

    private val computeTarget: Method by lazy {
        anchoredDraggable.getDeclaredMethod(
            "computeTarget",
            DraggableAnchors::class.java,
            Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType,
            Function1::class.java,
            Function0::class.java,
        ).apply { isAccessible = true }
    }

    /** Where a decay of spec from initialValue at velocity comes to rest (DecayAnimationSpec.calculateTargetValue). */
    @JvmStatic
    fun clamp(spec: DecayAnimationSpec<Float>, initialValue: Float, velocity: Float): Float =
        spec.calculateTargetValue(initialValue, velocity)

    /** The anchor an anchored drag settles to from offset at velocity, by its thresholds (AnchoredDraggable's computeTarget). */
    @JvmStatic
    fun resolveTarget(
        anchors: DraggableAnchors<Any?>,
        offset: Float,
        velocity: Float,
        positionalThreshold: (Float) -> Float,
        velocityThreshold: () -> Float,
    ): Any? = try {
        computeTarget.invoke(null, anchors, offset, velocity, positionalThreshold, velocityThreshold)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }

    /** state.copy(value, velocity) (the copy's $default: mask 30 keeps the velocity, frame times and running flag). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun copy(state: AnimationState<Float, AnimationVector1D>, value: Float, velocity: Float, mask: Int): AnimationState<Float, AnimationVector1D> =
        if (mask and 2 != 0) state.copy(value = value) else state.copy(value = value, velocity = velocity)
}

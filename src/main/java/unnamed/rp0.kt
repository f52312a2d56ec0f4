// R8-merged static holder: v is Modifier.graphicsLayer(block), F is Modifier.onPreviewKeyEvent(handler), a is AnimationState(value, velocity), j is AnchoredDraggable's settle; the blocks
// come as plain function objects from the Java files; k and l are the dialog screen's rate icon and retry text.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onPreviewKeyEvent

object rp0 {

    /** graphicsLayer(block): block runs on the layer's GraphicsLayerScope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun v(modifier: Modifier, block: Function1<*, *>): ModifierChain =
        ModifierChain.of(modifier.graphicsLayer { (block as Function1<Any?, Any?>).invoke(this) })

    /** onPreviewKeyEvent(handler): handler's true consumes the key event before the focused child sees it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun F(modifier: Modifier, handler: Function1<*, *>): ModifierChain =
        ModifierChain.of(modifier.onPreviewKeyEvent { (handler as Function1<Any?, Any?>).invoke(it) as Boolean })

    /** AnimationState(initialValue, initialVelocity) (the $default with mask 28: frame times and isRunning left default). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(initialValue: Float, initialVelocity: Float, mask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(initialValue, initialVelocity)

    /** foundation's private AnchoredDraggableState.animateTo(velocity, scope, anchors, target, spec), reached by reflection. */
    private val animateToMethod: Method by lazy {
        Class.forName("androidx.compose.foundation.gestures.AnchoredDraggableKt").getDeclaredMethod(
            "animateTo",
            AnchoredDraggableState::class.java,
            Float::class.javaPrimitiveType,
            AnchoredDragScope::class.java,
            DraggableAnchors::class.java,
            Any::class.java,
            AnimationSpec::class.java,
            kotlin.coroutines.Continuation::class.java,
        ).apply { isAccessible = true }
    }

    /** The settle of an anchored drag to target at velocity with the snap spec (AnchoredDraggable's own animateTo). */
    @JvmStatic
    suspend fun j(
        state: AnchoredDraggableState<Any?>,
        velocity: Float,
        scope: AnchoredDragScope,
        anchors: DraggableAnchors<Any?>,
        target: Any?,
        spec: AnimationSpec<Float>,
    ) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            try {
                animateToMethod.invoke(null, state, velocity, scope, anchors, target, spec, continuation)
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
    }

    private val rateIcon: @Composable () -> Unit = { AppIcon("star", stringResource(R.string.dialog_rate)) }

    private val retryText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.retry)) }

    /** The rate-dialog button's icon: an empty star (described as dialog_rate). */
    @JvmField
    val k: eb0 = eb0(rateIcon as androidx.compose.runtime.internal.ComposableLambda)

    /** The labeled action's button: its text, retry. */
    @JvmField
    val l: eb0 = eb0(retryText as androidx.compose.runtime.internal.ComposableLambda)
}

// material3's button and chip elevation animation as AnimateSuspend names it (the bodies of ButtonElevation's and ChipElevation's animateElevation effects): the Dp Animatable, its owner, the interactions, and the internal animateElevation step.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.internal.animateElevation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias AnimationController = Animatable<Dp, AnimationVector1D>

typealias AnimationHost = androidx.compose.material3.ButtonElevation

typealias Animation = Interaction

typealias PlainAnimation = HoverInteraction.Enter

typealias AlternateAnimation = FocusInteraction.Focus

/** The chip's remembered last interaction. */
typealias InteractionState = MutableState<Interaction?>

/** PressInteraction.Press at a packed Offset. */
fun PressAnimation(packedPosition: Long): PressInteraction.Press = PressInteraction.Press(Offset(packedPosition))

/** Animatable's targetValue state (R8 inlined getTargetValue into a read of it). */
val <T, V : AnimationVector> Animatable<T, V>.valueState: State<T>
    get() = object : State<T> {
        override val value: T
            get() = this@valueState.targetValue
    }

/** Animatable.snapTo(targetValue) from a state machine: COROUTINE_SUSPENDED or Unit. */
@Suppress("UNCHECKED_CAST")
fun <T, V : AnimationVector> Animatable<T, V>.snapTo(frame: Continuation<*>, targetValue: T): Any? =
    suspend { snapTo(targetValue) }.startCoroutineUninterceptedOrReturn(frame as Continuation<Unit>)

/** material3's animateElevation(target, from, to) from a state machine: COROUTINE_SUSPENDED or Unit. */
@Suppress("UNCHECKED_CAST")
internal fun animateElevationFrom(
    animatable: Animatable<Dp, AnimationVector1D>,
    target: Float,
    from: Interaction?,
    to: Interaction?,
    frame: Continuation<*>,
): Any? = suspend { animatable.animateElevation(Dp(target), from, to) }.startCoroutineUninterceptedOrReturn(frame as Continuation<Unit>)

/** Dp's value (Dp.getValue). */
val Dp.h: Float
    get() = value

/** Dp.equals-impl0: whether two Dp values are equal. */
fun Dp.Companion.b(first: Float, second: Float): Boolean = java.lang.Float.compare(first, second) == 0

// A slide transition's driver: the real Animatable of its position, called from shrunk suspend lambdas with their frame.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class Animator(val position: Animatable<Float, AnimationVector1D>) {

    /** Animatable.animateTo(target, initialVelocity = velocity): COROUTINE_SUSPENDED, or Unit when done. */
    fun animateTo(target: Float, velocity: Float, frame: kj0): Any? =
        suspend { position.animateTo(target, initialVelocity = velocity); Unit }.startCoroutineUninterceptedOrReturn(frame)

    /** Animatable.snapTo(target): COROUTINE_SUSPENDED, or Unit when done. */
    fun snapTo(target: Float, frame: kj0): Any? =
        suspend { position.snapTo(target) }.startCoroutineUninterceptedOrReturn(frame)
}

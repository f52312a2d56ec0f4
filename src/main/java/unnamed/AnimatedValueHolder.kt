// The targets of one animated value set (alpha, scale, color, angle) and the states of their animators.
package unnamed

import androidx.compose.runtime.State

class AnimatedValueHolder(
    val alpha: Float,
    val scale: Float,
    /** Packed color, wrapped in ColorValue before animating. */
    val colorValue: Long,
    /** Packed angle, wrapped in AngleUtils before animating. */
    val angle: Long,
    val alphaState: State<Target<Float>>,
    val scaleState: State<Target<Float>>,
    val colorState: State<Target<ColorValue>>,
    val angleState: State<Target<AngleUtils>>,
) {
    /** Moves its current value to the target, suspending until it gets there. */
    fun interface Target<T> {
        suspend fun animate(target: T)
    }
}

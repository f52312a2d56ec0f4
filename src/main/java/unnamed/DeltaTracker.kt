// A snap fling's step callback: takes each scrolled delta off the remaining distance and reports what is left.
package unnamed

/** selector tells the approach step (0) from the snap step (1); both keep the same count. */
@Suppress("UNUSED_PARAMETER")
class DeltaTracker(
    private val remaining: FloatBox,
    private val onRemaining: (Float) -> Unit,
    selector: Int,
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        remaining.value -= delta
        onRemaining(remaining.value)
    }
}

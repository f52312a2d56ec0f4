package unnamed

import androidx.compose.ui.geometry.Rect
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class AnimatedFloatUpdater(
    val startValue: Float,
    val owner: ScrollingTextState,
    val animate: Boolean,
    val interval: Long,
    val bounds: Rect
) {
    suspend operator fun invoke() {
        var target = startValue
        // Round away from zero to a whole value
        if (!target.isNaN() && !target.isInfinite()) {
            if (target > 0.0f) {
                target = ceil(target.toDouble()).toFloat()
            } else {
                target = floor(target.toDouble()).toFloat()
            }
        }
        val spring = (ScrollSteps.animateBy(owner.timing, target) as Number).toFloat()
        // Without animate, nothing is run, but animateBy has still been called.
        if (animate) {
            var anchor = bounds
            // An empty range gets a one-unit wide anchor when the move was not absorbed
            if (TextRange.isCollapsed(interval) && !(anchor.end - anchor.start > 0.0f) && !(abs(target - spring) < 1.0f)) {
                anchor = Rects.copyWith(anchor, 0f, anchor.end + 1f, 0f, 11)
            }
            owner.host.taskRunner.bringIntoView(anchor)
        }
    }
}

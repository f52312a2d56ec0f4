/*
 * Drives a drag toward targetOffset through draggableState.animateTo, passing each step to onDelta
 * through a DeltaTracker. It then uses the velocity left at the end to choose an anchor and
 * animates from there to the anchor. Both trackers share one FloatBox, so the second phase starts
 * from the value the first phase left.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SnapAnimation(
    private val draggableState: SnapController,
    private val targetOffset: Float,
    private val onDelta: (Float) -> Unit,
    private val animationSpec: ScrollHandle
) : suspend (CoroutineScope) -> Any? {

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val currentOffset = SnapUtils.clamp(SnapUtils.baseSpec, 0.0f, targetOffset)
        val offset = FloatBox()
        // The start value is a signed zero, and onDelta receives it before any animation runs.
        offset.value = Math.signum(targetOffset) * 0.0f
        onDelta(offset.value)

        val flingResult = draggableState.animateTo(
            animationSpec,
            offset.value,
            targetOffset,
            DeltaTracker(offset, onDelta, 0)
        ) as AnimResult

        // Snap to the anchor chosen for the remaining velocity.
        val layout = draggableState.layout
        // The end value of the first animation is used as the velocity for choosing an anchor.
        val velocity = (flingResult.endValue() as Number).toFloat()
        val anchorState = layout.first as AnchorState
        val current = anchorState.offset()
        val proposed = SnapUtils.resolveTarget(
            anchorState.anchors(),
            current,
            velocity,
            layout.second as (Float) -> Float,
            layout.third as ThresholdSpec
        )
        // If the anchor state rejects the proposed anchor, the snap goes back to its current value
        // instead.
        val target = if (!(anchorState.confirmChange(proposed) as Boolean)) anchorState.currentValue else proposed
        // The distance still to travel; for example, an anchor at 300 with the current offset at
        // 120 gives 180.
        val snapOffset = anchorState.anchors().positionOf(target) - current
        if (snapOffset.isNaN()) {
            Diagnostics.report("calculateSnapOffset returned NaN. Please use a valid value.")
        }
        // Seeds the shared box with the snap distance before the second animation.
        offset.value = snapOffset

        return Animations.animateDecay(
            animationSpec,
            snapOffset,
            snapOffset,
            SnapUtils.copy(flingResult, 0.0f, 0.0f, 30),
            draggableState.scope,
            DeltaTracker(offset, onDelta, 1)
        )
    }
}

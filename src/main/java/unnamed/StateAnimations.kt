/*
 * Moves a Dp animatable toward a target, choosing one of three tween specs by the interaction just
 * entered, or else by the one just exited. The specs are built once in init. The primary spec uses
 * the standard easing, while the secondary and tertiary specs share one cubic easing and differ
 * only in their first argument, 150 versus 120.
 */
package unnamed

object StateAnimations {
    val primaryStateSpec: TweenAnimationSpec
    val secondaryStateSpec: TweenAnimationSpec
    val tertiaryStateSpec: TweenAnimationSpec

    init {
        val cubicEasing = CubicCurveEasing(0.4f, 0.0f, 0.6f, 1.0f)
        this.primaryStateSpec = TweenAnimationSpec(120, EasingCurves.standard, 2)
        this.secondaryStateSpec = TweenAnimationSpec(150, cubicEasing, 2)
        this.tertiaryStateSpec = TweenAnimationSpec(120, cubicEasing, 2)
    }

    // Picks a spec from the entered interaction, else from the exited one; snaps when none applies
    suspend fun animateToState(animatable: androidx.compose.animation.core.Animatable<DpValue, androidx.compose.animation.core.AnimationVector1D>, target: Float, from: UserInteraction?, to: UserInteraction?) {
        val spec: TweenAnimationSpec?
        if (to != null) {
            // Any entered press, drag, hover or focus takes the primary spec. Any other entered
            // type snaps, and from is then ignored.
            spec = if (to !is PressInteraction && to !is DragInteraction && to !is HoverInteraction && to !is FocusInteraction) {
                null
            } else {
                this.primaryStateSpec
            }
        } else if (from != null) {
            // On exit, press, drag and focus take the secondary spec and hover takes the tertiary
            // one; for example, from = HoverInteraction with to = null yields tertiaryStateSpec.
            spec = if (from !is PressInteraction && from !is DragInteraction) {
                if (from is HoverInteraction) {
                    this.tertiaryStateSpec
                } else if (from is FocusInteraction) {
                    this.secondaryStateSpec
                } else {
                    null
                }
            } else {
                this.secondaryStateSpec
            }
        } else {
            spec = null
        }
        val targetValue = DpValue(target)
        if (spec != null) {
            animatable.animateTo(targetValue, spec)
        } else {
            animatable.snapTo(targetValue)
        }
    }
}

/** material3's animateElevation(target, from, to) from a state machine (the continuation last): COROUTINE_SUSPENDED or Unit. */
fun StateAnimations.animateTo(
    animatable: androidx.compose.animation.core.Animatable<DpValue, androidx.compose.animation.core.AnimationVector1D>,
    target: Float,
    from: UserInteraction?,
    to: UserInteraction?,
    frame: kotlin.coroutines.Continuation<*>,
): Any? = animateElevationFrom(animatable, target, from, to, frame)

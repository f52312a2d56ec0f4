/*
 * Moves an AnimationController's value to a target float as a restartable coroutine step, in one
 * of two variants picked by the constructor used. t builds a fresh copy with the same captured
 * arguments and a new completion, and i does that and then starts the copy by calling v with
 * xm5.a. v is a small state machine on state: 0 is the first entry, and 1 or 2 mean it is resuming
 * after snapTo or StateAnimations.animateTo suspended. Variant 0 captures an AnimationHost.
 * Variant 1 captures an InteractionState, which receives animation once the move ends.
 */
package unnamed

class AnimateSuspend : g35, jo1 {
    /**
     * Starts at 0 before the first v call. It becomes 1 after choosing snapTo and 2 after choosing
     * animateTo, and any other value on resume is rejected.
     */
    var state: Byte = 0
    /**
     * Set to 0 by the host constructor and 1 by the interaction-state constructor; it decides both
     * how t copies this object and which branch v runs.
     */
    val variant: Byte
    val `$this_animateTo`: AnimationController
    val `$value_animateTo`: Float
    val `$animated_animateTo`: Boolean
    /**
     * Holds the AnimationHost in variant 0 and the InteractionState in variant 1, so t and v cast
     * it back according to variant.
     */
    val captured: Any?
    val animation: Animation?

    constructor(
        `$this_animateTo`: AnimationController,
        `$value_animateTo`: Float,
        `$animated_animateTo`: Boolean,
        host: AnimationHost?,
        animation: Animation?,
        completion: kj0?
    ) : super(2, completion) {
        this.variant = 0
        this.`$this_animateTo` = `$this_animateTo`
        this.`$value_animateTo` = `$value_animateTo`
        this.`$animated_animateTo` = `$animated_animateTo`
        this.captured = host
        this.animation = animation
    }

    constructor(
        `$receiver`: AnimationController,
        `$value_animateTo`: Float,
        `$animated_animateTo`: Boolean,
        animation: Animation?,
        `$activeState`: InteractionState?,
        completion: kj0?
    ) : super(2, completion) {
        this.variant = 1
        this.`$this_animateTo` = `$receiver`
        this.`$value_animateTo` = `$value_animateTo`
        this.`$animated_animateTo` = `$animated_animateTo`
        this.animation = animation
        this.captured = `$activeState`
    }

    override fun i(`$this$invoke`: Any?, p2: Any?): Any? {
        return (t(p2 as kj0, `$this$invoke` as wk0) as AnimateSuspend).v(xm5.a)
    }

    override fun t(completion: kj0?, receiver: Any?): kj0 {
        return when (variant.toInt()) {
            // The cast only holds because variant 0 is set solely by the constructor that stores
            // an AnimationHost in captured.
            0 -> AnimateSuspend(`$this_animateTo`, `$value_animateTo`, `$animated_animateTo`, captured as AnimationHost?, animation, completion)
            else -> AnimateSuspend(`$this_animateTo`, `$value_animateTo`, `$animated_animateTo`, animation, captured as InteractionState?, completion)
        }
    }

    override fun v(result: Any?): Any? {
        var outcome: Any? = xm5.a
        val suspended = xk0.COROUTINE_SUSPENDED
        val controller = `$this_animateTo`
        val value = `$value_animateTo`
        when (variant.toInt()) {
            0 -> {
                val current = state.toInt()
                if (current != 0) {
                    if (current != 1 && current != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        id3.K(result)
                    }
                } else {
                    id3.K(result)
                    // Work happens only when e51.b is false for the controller's current h and the
                    // target; otherwise outcome stays xm5.a and is returned at once.
                    if (!e51.b((controller.valueState.value as e51).h, value)) {
                        if (!`$animated_animateTo`) {
                            val e = e51(value)
                            // state 1: jumped straight to the value
                            this.state = 1
                            // state is set before the call so that a later resume lands in the
                            // resume branch. If snapTo finishes without suspending, v returns
                            // xm5.a straight away.
                            if (controller.snapTo(this, e) !== suspended) return outcome
                        } else {
                            // The spec depends on the current h: 0.0f gives PressAnimation(0L),
                            // 1.0f gives PlainAnimation, and any other h leaves spec null for
                            // animateTo.
                            val h = (controller.valueState.value as e51).h
                            var spec: Animation? = null
                            if (e51.b(h, 0.0f)) {
                                spec = PressAnimation(0L)
                            } else if (e51.b(h, 1.0f)) {
                                spec = PlainAnimation()
                            } else if (e51.b(h, 0.0f)) {
                                spec = AlternateAnimation()
                            }
                            // state 2: animating towards the value
                            this.state = 2
                            if (StateAnimations.animateTo(controller, value, spec, animation, this) !== suspended) return outcome
                        }
                        // Reached only when snapTo or animateTo returned the suspended marker,
                        // which is passed up so the caller waits for the resume.
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val activeState = captured as InteractionState
                val current = state.toInt()
                if (current == 0) {
                    id3.K(result)
                    if (e51.b((controller.valueState.value as e51).h, value)) return outcome
                    if (!`$animated_animateTo`) {
                        val e = e51(value)
                        this.state = 1
                        if (controller.snapTo(this, e) === suspended) return suspended
                    } else {
                        // In variant 1 the spec is whichever Animation the InteractionState
                        // currently holds, which may be null.
                        val spec = activeState.value as Animation?
                        this.state = 2
                        if (StateAnimations.animateTo(controller, value, spec, animation, this) === suspended) return suspended
                    }
                } else {
                    if (current != 1 && current != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        // Resuming in any state other than 1 or 2 reports illegalState and yields
                        // null.
                        return null
                    }
                    id3.K(result)
                }
                // Runs after the move finishes, whether at once or after a resume, and stores this
                // animation as the active one. The early return when the value already matches
                // skips this step.
                activeState.value = animation
                return outcome
            }
        }
    }
}

/*
 * Animates an AnimatableValue to 1.0 when scaleCompact is true, or to 0.8 otherwise, as a
 * two-argument suspending lambda. invoke casts its first argument to a CoroutineScope, creates a
 * fresh instance from scaleBox, scaleCompact and secondArg, and runs it. invokeSuspend makes one
 * Animatables.animateTo call with secondArg as the AnimSpec, returning the suspension marker if it
 * suspends and Unit otherwise. The started flag separates that first entry from the resume, which
 * only checks the result.
 */
package unnamed

/**
 * Two suspending blocks in one class: variant 0 (the gesture detection while enabled) is cut (README),
 * variant 1 animates the scale to 1.0 or 0.8.
 */
class ScaleCoroutine : SuspendBlock, TwoArgFunction {
    @JvmField
    var started: Boolean = false

    /**
     * Variant 1 comes from the animation constructor, where scaleBox and secondArg hold an
     * AnimatableValue and an AnimSpec.
     */
    @JvmField
    val variant: Byte

    @JvmField
    val scaleBox: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    var scaleCompact: Boolean = false

    /**
     * Every instance built here has variant 1, so each when below takes its else branch.
     */
    constructor(scaleBox: AnimatableValue?, scaleCompact: Boolean, spec: AnimSpec?, completion: Completion?) : super(2, completion) {
        this.variant = 1
        this.scaleBox = scaleBox
        this.scaleCompact = scaleCompact
        this.secondArg = spec
    }

    /**
     * Variant 1 expects a CoroutineScope, which create ignores.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        when (variant.toInt()) {
            else -> {
                val scope = o as kotlinx.coroutines.CoroutineScope
                return (create(o1 as Completion?, scope) as ScaleCoroutine).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies the stored fields into a new instance, so each run starts with started false and the
     * receiver stays unchanged.
     */
    override fun create(completion: Completion?, o: Any?): Completion {
        val variant = this.variant
        val secondArg = this.secondArg
        val first = this.scaleBox
        when (variant.toInt()) {
            else -> return ScaleCoroutine(first as AnimatableValue?, scaleCompact, secondArg as AnimSpec?, completion)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val variant = this.variant
        var result: Any? = UnitValue.INSTANCE
        val secondArg = this.secondArg
        val first = this.scaleBox
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.checkResult(o)
                    } else {
                        Checks.raiseState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.checkResult(o)
                    val scaleBox = first as AnimatableValue
                    val f = if (this.scaleCompact) 1.0f else 0.8f
                    val f1: Float? = f
                    val spec = secondArg as AnimSpec
                    // Set before animateTo is called, so a resume goes to the result check instead
                    // of starting a second animation.
                    this.started = true
                    if (Animatables.animateTo(scaleBox, f1, spec, null, this, 12) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}

package unnamed

/**
 * Two suspending blocks in one class: variant 0 runs the gesture detection while enabled,
 * variant 1 animates the scale to 1.0 or 0.8.
 */
class ScaleCoroutine : SuspendBlock, TwoArgFunction {
    @JvmField
    var started: Boolean = false

    /**
     * Variant 0 comes from the gesture constructor, where scaleBox holds a GestureTarget and
     * secondArg a Scope. Variant 1 comes from the animation constructor, where they hold an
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

    constructor(scaleBox: AnimatableValue?, scaleCompact: Boolean, spec: AnimSpec?, completion: Completion?) : super(2, completion) {
        this.variant = 1
        this.scaleBox = scaleBox
        this.scaleCompact = scaleCompact
        this.secondArg = spec
    }

    constructor(target: GestureTarget?, scope: Scope?, completion: Completion?) : super(2, completion) {
        this.variant = 0
        this.scaleBox = target
        this.secondArg = scope
    }

    /**
     * Variant 0 expects a Boolean (the enabled flag) as its first argument. Variant 1 expects a
     * Scope, which create ignores.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        when (variant.toInt()) {
            0 -> {
                val b = o as Boolean
                return (create(o1 as Completion?, b) as ScaleCoroutine).invokeSuspend(unit)
            }
            else -> {
                val scope = o as Scope
                return (create(o1 as Completion?, scope) as ScaleCoroutine).invokeSuspend(unit)
            }
        }
    }

    override fun create(completion: Completion?, o: Any?): Completion {
        val variant = this.variant
        val secondArg = this.secondArg
        val first = this.scaleBox
        when (variant.toInt()) {
            0 -> {
                val ex = ScaleCoroutine(first as GestureTarget?, secondArg as Scope?, completion)
                // The Boolean handed to invoke is stored as scaleCompact, which variant 0 reads as
                // its enabled flag.
                ex.scaleCompact = o as Boolean
                return ex
            }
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
            0 -> {
                val enabled = this.scaleCompact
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
                    // When disabled, no detection starts and started stays false, so Unit is
                    // returned at once.
                    if (enabled) {
                        val target = first as GestureTarget
                        val onStart = GestureCallback(target, 2.toByte())
                        val scope = secondArg as Scope
                        val onEnd = GestureCallback(scope, target)
                        val onCancel = GestureCallback(target, 4.toByte())
                        val onDrag = GestureCallback(target, 5.toByte())
                        val handler = GestureHandler(target, null, 8.toByte())
                        // Both fields are set before detect, so a resume after suspension takes
                        // the started branch.
                        this.scaleCompact = enabled
                        this.started = true
                        if (GestureDetection.detect(onStart, onEnd, onCancel, onDrag, handler, this) === suspended) {
                            result = suspended
                        }
                    }
                }
                return result
            }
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
                    // Compact true animates to 1.0, false to 0.8.
                    val f = if (this.scaleCompact) 1.0f else 0.8f
                    val f1: Float? = f
                    val spec = secondArg as AnimSpec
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

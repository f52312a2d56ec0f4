/*
 * Suspends for a given number of milliseconds as a two-argument suspending lambda. invoke takes
 * the delay as any Number plus the completion, and create builds a fresh instance holding the
 * delay as a Long. invokeSuspend then makes the one DelayUtils.delay call. The started flag
 * separates the first entry, which starts the delay, from the resume, which only checks the result
 * and returns Unit.
 */
package unnamed

/** Suspending block that waits for the given number of milliseconds. */
class DelayCoroutine(arity: Int, completion: Completion?) : SuspendBlock(arity, completion), TwoArgFunction {
    @JvmField
    var started: Boolean = false

    @JvmField
    var value: Long = 0L

    override fun invoke(o: Any?, o1: Any?): Any? {
        val longValue = (o as Number).toLong()
        return (create(o1 as Completion?, longValue) as DelayCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Completion?, o: Any?): Completion {
        val ex = DelayCoroutine(2, completion)
        ex.value = (o as Number).toLong()
        return ex
    }

    override fun invokeSuspend(o: Any?): Any? {
        val value = this.value
        val started = this.started
        if (started) {
            if (!started) {
                Checks.raiseState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.checkResult(o)
        } else {
            ResultChecks.checkResult(o)
            this.value = value
            // Set before the delay call, so a resume skips straight to the result check.
            this.started = true
            val result = DelayUtils.delay(value, this)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}

/*
 * Runs one action of a ResumeActions object as a two-argument restartable coroutine step,
 * discarding any failure. t copies the lambda for its variant and keeps the given receiver, and i
 * starts that copy through v. v calls the action once, guarded by started, and returns the
 * suspended marker only if the action suspended.
 */
package unnamed

class ResumeLambda(
    val `$this_addResumeAction`: ResumeActions,
    completion: kj0?,
    val variant: Byte,
) : g35(2, completion), jo1 {
    var started = false
    /**
     * Set by t and cleared on the first v call, before the action runs.
     */
    var receiver: Any? = null

    override fun i(scope: Any?, continuation: Any?): Any? {
        return (t(continuation as kj0, scope as wk0) as ResumeLambda).v(xm5.a)
    }

    override fun t(completion: kj0?, receiver: Any?): kj0 {
        // every variant past 4 is recreated as variant 5
        val copy = when (variant.toInt()) {
            0, 1, 2, 3, 4 -> ResumeLambda(`$this_addResumeAction`, completion, variant)
            else -> ResumeLambda(`$this_addResumeAction`, completion, 5.toByte())
        }
        copy.receiver = receiver
        return copy
    }

    override fun v(result: Any?): Any? {
        var outcome: Any? = xm5.a
        val suspended = xk0.COROUTINE_SUSPENDED
        if (started) {
            try {
                id3.K(result)
            } catch (e: Throwable) {
                // failures of the resumed action are ignored
            }
        } else {
            id3.K(result)
            try {
                receiver = null
                // started is set before the action so that a resume takes the first branch and
                // does not run the action again.
                started = true
                // even variants run the main action, odd ones the alternate action
                val step = when (variant.toInt()) {
                    0, 2, 4 -> `$this_addResumeAction`.runAction(this)
                    else -> `$this_addResumeAction`.runAlternateAction(this)
                }
                if (step === suspended) {
                    outcome = suspended
                }
            } catch (e: Throwable) {
                // failures of the action are ignored
            }
        }
        // This is xm5.a unless the action suspended, and that includes the case where the action
        // threw.
        return outcome
    }
}

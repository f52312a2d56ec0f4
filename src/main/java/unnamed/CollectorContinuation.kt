/*
 * Runs one suspending action for a CollectorOwner as a single-shot coroutine body, with mode
 * choosing the action. Mode 0 hands this continuation to the controller's runner with
 * MutationPriority.Default. Any other mode first triggers feedback through the scope's current
 * ItemModifier and then awaits the controller's completion. The started flag separates the first
 * entry from the resumption that follows a suspension.
 */
package unnamed

class CollectorContinuation(
    val scope: CollectorOwner,
    completion: Continuation2?,
    val mode: Byte
) : BaseContinuation(2, completion), Invokable2<CoroutineScope2?, Continuation2?, Any?> {

    /**
     * Set just before the suspending call, so that a later resumption only rethrows a failed
     * result and returns Unit.
     */
    var started = false

    override fun invoke(p1: CoroutineScope2?, p2: Continuation2?): Any? {
        // Builds a fresh instance and runs it with Unit; create ignores p1, so the scope argument
        // has no effect.
        return (create(p2, p1) as CollectorContinuation).invokeSuspend(UnitValue.instance)
    }

    override fun create(completion: Continuation2?, value: Any?): Continuation2? {
        // Any mode other than 0 becomes 1; for example, a mode of 5 produces a mode-1 copy.
        return when (mode.toInt()) {
            0 -> CollectorContinuation(scope, completion, 0)
            else -> CollectorContinuation(scope, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        // Resumption path: the suspended call has finished, so only its failure matters.
        if (started) {
            if (started) {
                ResultUtils.throwOnFailure(result)
            } else {
                ErrorUtils2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            return UnitValue.instance
        } else {
            ResultUtils.throwOnFailure(result)
            if (mode.toInt() == 0) {
                val runner = scope.controller.runner
                started = true
                val settings = TimestampedBase(
                    2,
                    null,
                    7.toByte()
                )
                // Returning COROUTINE_SUSPENDED passes the suspension up to the caller, and this
                // object is resumed later with the result.
                val resultValue = runner.run(MutationPriority.Default, settings, this)
                if (resultValue == suspended) {
                    return suspended
                }
                return UnitValue.instance
            } else {
                (TypeHelper.currentValue(scope, LocalKeys.feedback) as ItemModifier).perform(17)
                val controller = scope.controller
                started = true
                val outcome = controller.awaitCompletion(this)
                if (outcome == suspended) {
                    return suspended
                }
                return UnitValue.instance
            }
        }
    }
}

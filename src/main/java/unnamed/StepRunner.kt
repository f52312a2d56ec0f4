package unnamed

/**
 * Hands the step's state and [pendingValue] to [delegate] and dispatches the resulting
 * [Completion], if there is one. With [checkPending], values that are not a [Completion]
 * are skipped without calling [delegate].
 */
suspend fun SuspendStep.runStep(pendingValue: Any?, delegate: suspend (state: Any?, value: Any?) -> Any?, checkPending: Boolean) {
    if (checkPending && pendingValue !is Completion) return
    // A null result means there is no completion, so nothing is dispatched.
    val completion = delegate(this.state, pendingValue) as Completion? ?: return
    dispatch(completion)
}

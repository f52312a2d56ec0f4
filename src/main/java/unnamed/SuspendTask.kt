/*
 * Drives a swipe panel from a coroutine. field picks one call on source, either partialExpand,
 * expand, show or hide. The body suspends at most once, with started marking a resume.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Class: SuspendTask

class SuspendTask(
    val source: TaskSource,
    completion: kj0?,
    // Selects which of the merged coroutine bodies runs.
    val field: Byte,
) : CoroutineImpl(2, completion), SuspendFunction2<CoroutineScope2, kj0, Any?> {
    var started: Boolean = false

    override fun invoke(scope: CoroutineScope2, continuation: kj0): Any? {
        return (create(continuation, scope) as SuspendTask).invokeSuspend(Unit)
    }

    override fun create(continuation: kj0?, value: Any?): kj0 {
        return unnamed.SuspendTask(
            source = source,
            completion = continuation,
            field = field
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val marker: Any? = COROUTINE_SUSPENDED
        when (started) {
            false -> {
                ResultUtils.throwOnFailure(result)
                // Variant 7 only acts while the panel is hidden.
                if (field == 7.toByte() && source.swipeState.currentValue.value != PanelValue.Hidden) {
                    // Returns before started is set, so this run never calls source and ends with
                    // Unit.
                    return Unit
                }
                started = true
                // For example, field 5 partially expands, 4 expands and 7 shows, while 1, 6, 8 or
                // any value not listed hides the panel.
                val step: Any? = when (field.toInt()) {
                    0, 5, 9 -> source.partialExpand(this)
                    2, 4 -> source.expand(this)
                    3, 7 -> source.show(this)
                    else -> source.hide(this)
                }
                // A suspending panel call returns the marker; a later failure is rethrown by
                // throwOnFailure on resume.
                step.takeIf { it === marker }?.let { return it }
            }
            true -> {
                when (started) {
                    false -> {
                        ErrorUtils2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    true -> {
                        ResultUtils.throwOnFailure(result)
                    }
                }
            }
        }
        return Unit
    }
}

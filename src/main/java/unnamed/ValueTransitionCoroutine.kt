/*
 * runValueTransition hands its arguments to ActionRunner.runTransition. runValueRamp resets
 * reporter and stores the value in its value state. It pushes the value and a marker to sink and
 * completes the sink.
 */
package unnamed

private suspend fun runValueTransition(
    reporter: ErrorReporter,
    value: Any,
    sink: TransitionSink,
) {
    ActionRunner.runTransition(TransitionTask(reporter, value, sink, null))
}

private suspend fun runValueRamp(reporter: ErrorReporter, value: Any, sink: TransitionSink) {
    val valueCell = reporter.valueState
    reporter.reset()
    reporter.timestamp = Long.MIN_VALUE
    reporter.setProgress(0.0f)

    // The marker tells which of the held states the new value matches
    val f =
        when {
            value == reporter.baseState.value -> -4.0f
            // The comparison happens before valueCell is overwritten below, so it checks the
            // previous value; a value matching neither state gets -3.
            value == valueCell.value -> -5.0f
            else -> -3.0f
        }

    sink.updateValue(value)
    sink.setTime(0L)
    valueCell.value = value
    reporter.setProgress(0.0f)
    reporter.notifyValue(value)
    sink.setMarker(f)

    // Only a value matching neither held state waits on reporter before the sink completes.
    if (f == -3.0f) {
        reporter.awaitCompletion()
    }

    sink.complete()
}

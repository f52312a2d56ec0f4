/*
 * Press and gesture helpers emit PressStart, PressRelease and PressCancel events. The restart
 * variants cancel any held press, emitting the cancel before the new start. tapAfterJoin waits for
 * its job to finish before emitting a start and release pair.
 */
package unnamed

import kotlinx.coroutines.Job

suspend fun Job.tapAfterJoin(
    position: Long,
    sink: Payload,
) {
    join()
    val press = PressStart(position)
    val release = PressRelease(press)
    sink.emit(press)
    sink.emit(release)
}

suspend fun GestureHandler.startGesture(
    position: Long,
    sink: GestureEventSink,
    event: GestureEvent,
) {
    // onStart is optional, and the event is sent either way.
    onStart?.invoke(Tick(position))
    sink.send(event)
}

suspend fun StateHolder<PressStart?>.restartPress(
    position: Long,
    sink: Payload?,
) {
    val old = value
    if (old != null) {
        val cancel = PressCancel(old)
        // With a null sink the held press is still replaced; only emission is skipped.
        if (sink != null) {
            sink.emit(cancel)
        }
        value = null
    }
    val press = PressStart(position)
    if (sink != null) {
        sink.emit(press)
    }
    value = press
}

suspend fun PressTracker.restartTrackedPress(
    position: Long,
    sink: Payload,
) {
    val old = currentPress
    if (old != null) {
        sink.emit(PressCancel(old))
        currentPress = null
    }
    val press = PressStart(position)
    sink.emit(press)
    currentPress = press
}

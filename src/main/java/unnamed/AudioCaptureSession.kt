/*
 * Handles one press-and-drag gesture on a record button as a suspend handler. When the recorder is
 * idle, it checks the microphone permission, starts recording to the output from OffsetUtils, and
 * follows the pointer that began the press until it is released or dragged left far enough to
 * cancel. While it follows the pointer, it writes the pressed flag and a drag fraction into
 * RecordButtonState, and it resets both when following ends. When recording is already running,
 * the gesture may stop it instead.
 */
package unnamed

import android.content.Context

class AudioCaptureSession(
    private val recorder: AudioRecorder,
    private val buttonState: RecordButtonState,
    private val cancelDistance: Float,
    private val haptics: mr1,
    private val recorderStatus: f13<RecorderStatus>,
    private val context: Context,
    private val permissionLauncher: kp2
) : suspend (m35) -> Unit {

    override suspend fun invoke(sessionScope: m35) {
        val mode = mm3.Main
        val first = l45.a(sessionScope)
        if (!recorderStatus.value.isRecording()) {
            // Any nonzero result from ks2.f counts as the permission being missing: the launcher
            // is asked for it and no recording starts.
            val denied = ks2.f(context, "android.permission.RECORD_AUDIO") != 0
            if (denied) {
                permissionLauncher.M("android.permission.RECORD_AUDIO")
                l45.i(sessionScope, mode)
                return
            }
            (haptics as ml3).a(0)
            recorder.start(OffsetUtils.outputFor(context))
            buttonState.pressed.value = true
            try {
                var event = sessionScope.c(mode)

                while (true) {
                    // Only the change whose id matches the first press is followed; if that change
                    // is absent from an event, following ends with neither stop nor cancel.
                    val match = event.a.firstOrNull { sm3.a(it.a, first.a) } ?: break
                    // Horizontal distance from the initial press, only leftward drags count.
                    val startX = java.lang.Float.intBitsToFloat((first.c shr 32).toInt())
                    val currentX = java.lang.Float.intBitsToFloat((match.c shr 32).toInt())
                    val delta = currentX - startX
                    val clamped = if (delta > 0.0f) 0.0f else delta
                    // For example, startX 100 and currentX 40 give delta -60; with cancelDistance
                    // 80 the level is -0.75, and currentX 10 gives -90, which reaches -80 and
                    // cancels.
                    val level = clamped / cancelDistance
                    buttonState.dragFraction.h(level)
                    if (clamped <= -cancelDistance) {
                        (haptics as ml3).a(17)
                        recorder.cancel()
                        break
                    }
                    if (!match.d) {
                        // A release after a long enough hold stops the recording.
                        val delayMs = match.b - first.b
                        // A release under 400 ms after the press leaves the recorder running with
                        // no stop call.
                        if (delayMs >= 400L) {
                            recorder.stop()
                        }
                        break
                    }
                    match.a()
                    event = sessionScope.c(mode)
                }
            } finally {
                // This runs on break, on an exception or on coroutine cancellation, so the button
                // never stays pressed.
                buttonState.pressed.value = false
                buttonState.dragFraction.h(0.0f)
            }
        } else {
            val sample2 = l45.i(sessionScope, mode)
            if (sample2 != null) {
                recorder.stop()
            }
        }
    }
}

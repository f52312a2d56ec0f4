/*
 * Three suspending helpers. The first marks a dialog seen, but only when it is allowed and the
 * lifecycle has reached STARTED. The second animates to 1 or 0 and then runs a callback. The third
 * turns a held press into a release or cancel event and clears it.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope

suspend fun RequestStateStore.markDialogSeen(
    canMarkDialogSeen: Boolean,
    sessionKey: String,
    lifecycleState: StateHolder<LifecycleState>,
) {
    if (!canMarkDialogSeen || lifecycleState.value < LifecycleState.STARTED) {
        return
    }
    try {
        coroutineScope { dialogSeen(sessionKey) }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the generic catch, so coroutine cancellation still
        // propagates instead of being logged as a failed mark.
        throw e
    } catch (e: Exception) {
        Log.w("DialogScreen", "The dialog was not marked seen", e)
    }
}

suspend fun FloatAnimator.animateVisibility(
    visible: Boolean,
    spec: MotionSpec,
    onFinished: () -> Unit,
) {
    animateTo(if (visible) 1.0f else 0.0f, spec)
    onFinished()
}

suspend fun StateHolder<PressStart?>.finishPress(
    released: Boolean,
    sink: Payload?,
) {
    val press = value ?: return
    val event: PressEvent = if (released) {
        PressRelease(press)
    } else {
        PressCancel(press)
    }
    if (sink != null) {
        sink.emit(event)
    }
    value = null
}

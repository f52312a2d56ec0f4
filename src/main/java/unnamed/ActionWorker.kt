/*
 * Runs one of four pointer-input routines in an AwaitPointerEventScope, chosen by kind. input and
 * target are untyped and cast per branch, so each kind needs matching arguments: kind 0 a
 * CoroutineContext and a gesture block, kind 1 a DragObserver, kind 2 a ValueSource and an Action,
 * and any other kind a ResultState and a GestureResultHolder. The else branch sets the holder's
 * result before returning.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

class ActionWorker(
    private val input: Any?,
    private val target: Any?,
    private val kind: Byte,
) {

    constructor(tracker: DragObserver) : this(null, tracker, 1)

    suspend fun AwaitPointerEventScope.run() {
        when (kind) {
            0.toByte() -> {
                // Repeats the block for every gesture while the captured context stays active.
                val context = input as CoroutineContext
                while (context.isActive) {
                    try {
                        val block = target as suspend AwaitPointerEventScope.() -> Unit
                        block()
                        // Waiting for every pointer to lift makes the next loop pass start on a
                        // fresh gesture.
                        awaitAllPointersUp(ResultState.Final)
                    } catch (e: CancellationException) {
                        // A cancellation while the context is still active counts as an aborted
                        // gesture and is swallowed; it is rethrown only once the context itself is
                        // cancelled.
                        if (!context.isActive) {
                            throw e
                        }
                        awaitAllPointersUp(ResultState.Final)
                    }
                }
            }
            1.toByte() -> {
                val tracker = target as DragObserver
                val down = awaitFirstDown()
                tracker.start()
                // The loop runs until the first-down pointer is no longer pressed, and finally
                // pairs stop with start even on cancellation.
                try {
                    do {
                        val event = awaitPointerEvent(ResultState.Main)
                    } while (event.changes.any { it.id == down.id && it.pressed })
                } finally {
                    tracker.stop()
                }
            }
            2.toByte() -> {
                val down = awaitFirstDown(false, ResultState.Main, true)
                val released = awaitAllPointersUpWithSlopDetection(down, ResultState.Initial)
                // The Action runs only when the slop-aware wait returns false and the ValueSource
                // has no current value.
                if (!released && (input as ValueSource).current() == null) {
                    (target as Action).perform()
                }
            }
            else -> {
                val holder = target as GestureResultHolder
                while (true) {
                    val event = awaitPointerEvent(input as ResultState)
                    val changes = event.changes
                    if (changes.all { it.changedToUp() }) {
                        holder.result = Released(changes[0])
                        return
                    }
                    if (event.classification == 2) {
                        holder.result = Exited
                        return
                    }
                    // Consumption by another handler, or a pointer leaving the bounds widened by
                    // extendedTouchPadding, cancels the press.
                    if (changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                        holder.result = Canceled
                        return
                    }
                    val check = awaitPointerEvent(ResultState.Final)
                    if (check.changes.any { it.isConsumed }) {
                        holder.result = Canceled
                        return
                    }
                }
            }
        }
    }

}

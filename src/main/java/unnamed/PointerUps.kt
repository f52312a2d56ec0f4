// foundation's pointer-up waits, which it keeps internal, under their own names for the merged gesture bodies that call them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.foundation.gestures.awaitAllPointersUp as foundationAwaitAllPointersUp
import androidx.compose.foundation.gestures.awaitAllPointersUpWithSlopDetection as foundationAwaitAllPointersUpWithSlopDetection

/** Waits until no pointer is pressed. */
suspend fun AwaitPointerEventScope.awaitAllPointersUp(pass: PointerEventPass = PointerEventPass.Final) = foundationAwaitAllPointersUp(pass)

/** Waits until every pointer is up: true when the pointers moved past the touch slop on the way. */
suspend fun AwaitPointerEventScope.awaitAllPointersUpWithSlopDetection(down: PointerInputChange, pass: PointerEventPass = PointerEventPass.Main): Boolean =
    foundationAwaitAllPointersUpWithSlopDetection(down, pass)

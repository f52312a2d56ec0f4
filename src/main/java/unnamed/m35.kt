// A handler's hold on Compose's AwaitPointerEventScope (the library restricts suspend calls on the scope
// to its own lambdas; the app's handlers take it as a parameter), with the pointer event and change
// members under their shrunk names.
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

class m35(val scope: AwaitPointerEventScope) {
    /** awaitPointerEvent(pass). */
    suspend fun c(pass: PointerEventPass): PointerEvent = scope.awaitPointerEvent(pass)
}

/** PointerEvent.changes. */
val PointerEvent.a: List<PointerInputChange> get() = changes

/** PointerInputChange.id. */
val PointerInputChange.a: PointerId get() = id

/** PointerInputChange.uptimeMillis. */
val PointerInputChange.b: Long get() = uptimeMillis

/** PointerInputChange.position, packed. */
val PointerInputChange.c: Long get() = position.packedValue

/** PointerInputChange.pressed. */
val PointerInputChange.d: Boolean get() = pressed

/** PointerInputChange.consume(). */
fun PointerInputChange.a() = consume()

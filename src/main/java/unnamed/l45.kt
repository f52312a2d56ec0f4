// R8-merged static holder of foundation's tap gesture steps: awaitFirstDown and waitForUpOrCancellation.
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Both helpers suspend on the handler's scope, so they can run only inside a pointer input block
 * that made that m35.
 */
object l45 {
    /**
     * Suspends until a pointer goes down, with awaitFirstDown's default arguments.
     */
    suspend fun a(handler: m35): PointerInputChange = handler.scope.awaitFirstDown()

    /**
     * Null when the gesture is cancelled rather than ending in an up; pass picks which event pass
     * it listens on.
     */
    suspend fun i(handler: m35, pass: PointerEventPass): PointerInputChange? =
        handler.scope.waitForUpOrCancellation(pass)
}

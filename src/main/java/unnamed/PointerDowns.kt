// awaitFirstDown with the primary-button flag R8 left on its callers: primaryOnly waits through foundation's awaitPrimaryFirstDown (internal there).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitPrimaryFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.awaitFirstDown(
    requireUnconsumed: Boolean,
    pass: PointerEventPass,
    primaryOnly: Boolean,
): PointerInputChange =
    if (primaryOnly) awaitPrimaryFirstDown(requireUnconsumed, pass) else awaitFirstDown(requireUnconsumed, pass)

// androidx.compose.foundation.relocation.BringIntoViewRequester under another name, with bringIntoView from a state machine.
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias BringIntoViewHandler = BringIntoViewRequester

/** bringIntoView(rect) from a state machine: COROUTINE_SUSPENDED or Unit; resumes continuation. */
fun BringIntoViewRequester.bringIntoView(rect: Rect?, continuation: Continuation<Any?>): Any? =
    suspend { bringIntoView(rect) }.startCoroutineUninterceptedOrReturn(continuation)

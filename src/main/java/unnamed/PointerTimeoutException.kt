package unnamed

/** androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException under another name. */
typealias PointerTimeoutException = androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

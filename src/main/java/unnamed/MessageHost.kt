// A screen's message host: shows short messages (its snackbar host) and holds the urgent message a running turn has
// not taken up yet (currentMessage, null when there is none).
package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class MessageHost(val snackbars: SnackbarHostState = SnackbarHostState()) {
    val currentMessage: MutableState<PendingMessage?> = mutableStateOf(null)

    /** Shows message until it is dismissed or times out. */
    suspend fun show(message: String) {
        snackbars.showSnackbar(message)
    }
}

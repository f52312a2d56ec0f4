// The project screen's status line for a dialog row: what it is called with (a string resource id or a text) is shown
// in the screen's snackbar, launched in the screen's scope.
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StatusAction(
    private val scope: CoroutineScope,
    private val resultSink: SnackbarHostState,
    private val context: Context,
    private val resources: Resources,
) : SuspendFunction {

    override fun invoke(message: Any?): Any? {
        val text = when (message) {
            is Int -> resources.getString(message)
            null -> return Unit
            else -> message.toString()
        }
        scope.launch { resultSink.showSnackbar(text) }
        return Unit
    }
}

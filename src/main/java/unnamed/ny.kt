// The dialog screen's request block (launchSendMessage): runs the request; a failure shows [failureMessage], a success [successMessage] and calls [onDone].
package unnamed

import android.util.Log
import androidx.compose.material3.SnackbarHostState
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** [request] is a suspend function as its compiled form: called with the continuation alone. */
class ny(
    private val request: fo1,
    private val onDone: un1,
    private val successMessage: String?,
    private val messageHost: SnackbarHostState,
    private val failureMessage: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : DialogEffect() {
    override suspend fun run(scope: CoroutineScope) {
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { request.k(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("DialogScreen", failureMessage, e)
            messageHost.showSnackbar(failureMessage)
            return
        }
        onDone.b()
        if (successMessage != null) {
            messageHost.showSnackbar(successMessage)
        }
    }
}

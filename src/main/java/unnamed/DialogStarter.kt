/*
 * Starts a dialog and returns whether it worked. On success the new entry's id goes to onLoading.
 * On failure the error is logged and mapped for the SEND kind. It is tracked when an analytics
 * event can be derived, and shown through update.
 */
package unnamed

import android.content.res.Resources
import android.util.Log
import java.util.concurrent.CancellationException

class DialogStarter(
    private val context: RequestStateStore,
    private val context1: String,
    private val onLoading: (String) -> Unit,
    private val update: (ErrorMessage) -> Unit,
    private val context2: Resources,
    private val context3: iv3
) {
    suspend operator fun invoke(name: String, context: List<*>, extra: List<*>): Boolean {
        try {
            val entry = Coroutines.runInScope(
                ActionContinuation(context1, name, context, this.context, null, 2)
            ) as DialogEntry
            onLoading(entry.id)
        } catch (e: CancellationException) {
            // Rethrowing keeps a cancelled coroutine from being reported as a failed start.
            throw e
        } catch (e: Exception) {
            Log.w("NewDialog", "The dialog did not start", e)
            val apiSettings = ApiSettings.current()
            val error = ApiErrors.mapThrowable(e, RequestKind.SEND, apiSettings)
            // When no event is derived for the error, tracking is skipped, but the message is
            // still shown.
            TextRangeUtils.analyticsEvent(error, RequestKind.SEND)?.let {
                Analytics.track(AnalyticsEvent.DIALOG_START_FAILED, it.id, errorText = it.type)
            }
            update(ErrorMessage(OffsetUtils.title(context2, error), OffsetUtils.message(error, context3)))
            return false
        }
        return true
    }
}

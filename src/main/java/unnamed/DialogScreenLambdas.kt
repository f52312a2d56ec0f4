// The dialog screen's effects and actions that need nothing but their captures: ek0 reports the failure that closes the
// screen, vz0 marks the dialog ready once, fa shows a status message (with the account page that helps), fh opens a link,
// is/lp0/b3 send a thumbs down's reasons, the dialog's stars and their removal.
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import com.zalsano.app.plus.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The dialog did not open: onError gets what the failure means for the user (selector 3). */
class ek0(
    private val failure: Exception,
    private val onError: fo1,
    private val resources: Resources,
    private val server: ServerInfo,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val selector: Int,
) : DialogEffect() {
    override suspend fun run(scope: CoroutineScope): Any? {
        val error = yx3.b(failure, RequestSource.MESSAGE, ApiSettings.current())
        onError.k(ErrorMessage(qb3.v(resources, error), OffsetUtils.message(error, server)))
        return Unit
    }
}

/** The first time the dialog is ready, readyMarker is set (the prompt takes the focus then). */
class vz0(private val ready: Boolean, private val readyMarker: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?) : DialogEffect() {
    override suspend fun run(scope: CoroutineScope): Any? {
        if (ready && readyMarker.value == null) readyMarker.value = true
        return Unit
    }
}

/** Opens a link the usage window gives (selector 1); without a browser the user is told. */
class fh(
    private val scope: CoroutineScope,
    private val messageHost: SnackbarHostState,
    private val context: Context,
    private val resources: Resources,
    private val selector: Int,
) : fo1 {
    override fun k(value: Any?): Any {
        openLink(context, value as String, scope, messageHost, resources)
        return Unit
    }
}

private fun openLink(context: Context, url: String, scope: CoroutineScope, messageHost: SnackbarHostState, resources: Resources) {
    try {
        OffsetUtils.openUrl(context, url)
    } catch (e: ActivityNotFoundException) {
        Log.w("DialogScreen", "No app opens $url", e)
        scope.launch { messageHost.showSnackbar(resources.getString(R.string.default_error_message)) }
    }
}

/** Sends a thumbs down with its reasons and comment for the answer [key] (selector 1): thanks, or the failure. */
class `is`(
    private val thanks: String,
    private val ratings: DialogRatings,
    private val key: String,
    private val prompt: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val messageHost: SnackbarHostState,
    private val failed: String,
    private val selector: Int,
) : jo1 {
    @Suppress("UNCHECKED_CAST")
    override fun i(first: Any?, second: Any?): Any {
        val reasons = first as List<FeedbackReason>
        val comment = second as String? ?: ""
        scope.launch {
            val message = rated(failed) { ratings.rateMessage(key, RatingDirection.DOWN, reasons, comment) }
            if (message == null) prompt.value = null
            messageHost.showSnackbar(message ?: thanks)
        }
        return Unit
    }
}

/** Rates the dialog with stars, reasons and a comment; the dialog closes on success. */
class lp0(
    private val thanks: String,
    private val ratings: DialogRatings,
    private val visible: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val messageHost: SnackbarHostState,
    private val failed: String,
) : ko1 {
    @Suppress("UNCHECKED_CAST")
    override fun g(first: Any?, second: Any?, third: Any?): Any {
        val stars = first as Int
        val reasons = second as List<FeedbackReason>? ?: emptyList()
        val comment = (third as String?)?.takeIf { it.isNotBlank() }
        scope.launch {
            val message = rated(failed) { ratings.rateDialog(stars, reasons, comment) }
            if (message == null) visible.value = false
            messageHost.showSnackbar(message ?: thanks)
        }
        return Unit
    }
}

/** Removes the dialog's rating; the dialog closes on success. */
class b3(
    private val removed: String,
    private val ratings: DialogRatings,
    private val visible: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val messageHost: SnackbarHostState,
    private val failed: String,
) : un1 {
    override fun b(): Any {
        scope.launch {
            val message = rated(failed) { ratings.removeDialogRating() }
            if (message == null) visible.value = false
            messageHost.showSnackbar(message ?: removed)
        }
        return Unit
    }
}

/** Runs a rating call: null when it went through, else [failed]. */
private suspend fun rated(failed: String, call: suspend () -> Unit): String? = try {
    call()
    null
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Log.w("DialogScreen", "The rating was not saved", e)
    failed
}

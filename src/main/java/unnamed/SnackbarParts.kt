// Names that fa's kinds use: ss4 a snackbar's visuals and us4.a showing them, SnackbarActions opening a snackbar action's
// page, z9 the copy of a file into a content Uri, hq0.j the IO dispatcher.
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** A snackbar's visuals: its message, action label, dismiss action and duration. */
class ss4(
    override val message: String,
    override val actionLabel: String?,
    override val withDismissAction: Boolean,
    override val duration: SnackbarDuration,
) : SnackbarVisuals

/** SnackbarHostState.showSnackbar(visuals). */
suspend fun us4.a(visuals: SnackbarVisuals): SnackbarResult = showSnackbar(visuals)

object SnackbarActions {
    /** Opens the page of a snackbar's action (its address in i); without a browser the failure is logged. */
    fun perform(action: xf3, context: Context) {
        try {
            OffsetUtils.openUrl(context, action.i as String)
        } catch (e: ActivityNotFoundException) {
            Log.w("Snackbar", "No app opens ${action.i}", e)
        }
    }
}

/** Copies file into the content uri (selector 1). */
class z9(
    private val context: Context,
    private val uri: Uri,
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val selector: Byte,
) : DialogEffect() {
    override suspend fun run(scope: CoroutineScope): Any? {
        context.contentResolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
        return Unit
    }
}

/** Dispatchers under their shrunk name: j is the IO dispatcher. */
object hq0 {
    @JvmField
    val j: CoroutineContext = Dispatchers.IO
}

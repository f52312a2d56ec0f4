/*
 * Runs one of three dialog-screen effects in a coroutine, chosen by kind. Kind 8 hands a context,
 * Uri and file to z9 and shows the download_saved or download_failed message. Kind 6 shows a
 * snackbar and performs its action if tapped. Kind 3 renames through a suspend function and sets
 * an error string resource on failure. run passes its scope to invokeCase, which casts the five
 * untyped parameters as that kind needs; any other kind throws IllegalArgumentException.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.zalsano.app.plus.R
import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Each kind reads its own parameter positions with its own casts, so a caller must put each value
 * where that kind reads it, or a ClassCastException follows.
 */
class fa(
    parameter1: Any?,
    parameter2: Any?,
    parameter3: Any?,
    parameter4: Any?,
    parameter5: Any?,
    val kind: Byte
) : DialogEffect() {
    val parameter1: Any? = parameter1

    val parameter2: Any? = parameter2

    val parameter3: Any? = parameter3

    val parameter4: Any? = parameter4

    val parameter5: Any? = parameter5

    // Kinds 0, 9 and 14 get their first value from the receiver instead of parameter1.
    constructor(parameter2: Any?, parameter3: Any?, parameter4: Any?, parameter5: Any?, kind: Byte) :
        this(null, parameter2, parameter3, parameter4, parameter5, kind)

    // Kinds 7 and 13 only use the last three values.
    constructor(parameter3: Any?, parameter4: Any?, parameter5: Any?, kind: Byte) :
        this(null, null, parameter3, parameter4, parameter5, kind)

    // The launchers' form: a completion (unused) and the kind as an Int.
    constructor(parameter1: Any?, parameter2: Any?, parameter3: Any?, parameter4: Any?, parameter5: Any?, completion: Any?, kind: Int) :
        this(parameter1, parameter2, parameter3, parameter4, parameter5, kind.toByte())

    /**
     * The scope becomes the receiver, but none of the three handled kinds reads it.
     */
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope): Any? =
        this.invokeCase(scope)

    private suspend fun invokeCase(receiver: Any?): Any? {
        when (this.kind.toInt()) {
            8 -> {
                val resources = this.parameter2 as Resources
                val messages = this.parameter1 as MessageHost
                try {
                    val copy = z9(
                        this.parameter3 as Context,
                        this.parameter4 as Uri,
                        this.parameter5 as File,
                        null,
                        1.toByte()
                    )
                    // Suspends until the continuation handed to q62.W is resumed; if it resumes
                    // with an exception, the catch blocks below handle it.
                    suspendCoroutineUninterceptedOrReturn<Any?> { q62.W(hq0.j, copy, it) }
                    val string = resources.getString(R.string.download_saved)
                    messages.show(string)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w("Downloads", "The download was not saved", e)
                    val string = resources.getString(R.string.download_failed)
                    messages.show(string)
                }
                return Unit
            }

            6 -> {
                val action = this.parameter3 as xf3?
                var actionLabel: String? = null
                val duration: os4
                val withDismissAction: Boolean
                // With an action, action.h is read as the label's string resource id, and the
                // snackbar is long with a dismiss button; without one it is short, with no label
                // or dismiss button.
                if (action != null) {
                    actionLabel = (this.parameter5 as Resources).getString((action.h as Number).toInt())
                    duration = os4.Long
                    withDismissAction = true
                } else {
                    duration = os4.Short
                    withDismissAction = false
                }
                val visuals = ss4(this.parameter2 as String, actionLabel, withDismissAction, duration)
                val result = (this.parameter1 as us4).a(visuals)
                // Only a tap on the action runs it; a dismissal or timeout does nothing.
                if (result == bt4.ActionPerformed && action != null) {
                    SnackbarActions.perform(action, this.parameter4 as Context)
                }
                return Unit
            }

            3 -> {
                val busy = this.parameter5 as f13<Any?>
                try {
                    @Suppress("UNCHECKED_CAST")
                    val rename = this.parameter1 as suspend (String) -> Any?
                    val name = this.parameter2 as String
                    // The parameter3 callback runs only if rename returns without throwing.
                    rename(name)
                    (this.parameter3 as un1).b()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w("DialogActions", "The name was not saved", e)
                    val error = this.parameter4 as f13<Any?>
                    val failure = e as? LoadException
                    val code = failure?.statusCode()
                    // Only a LoadException with status 409 sets project_name_taken; any other
                    // exception, where code stays null, sets action_failed.
                    if (code != null && code == 409) {
                        error.value = Integer.valueOf(R.string.project_name_taken)
                    } else {
                        error.value = Integer.valueOf(R.string.action_failed)
                    }
                } finally {
                    // Runs on success, failure and cancellation alike, so busy is always cleared.
                    busy.value = false
                }
                return Unit
            }

            // The other kinds (text input, text field and gesture internals, lifecycle and ktor internals, parts no other
            // file names) are not in this build (README).
            else -> throw IllegalArgumentException("fa kind $kind")
        }
    }
}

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

class DialogActionCoroutine(
    parameter1: Any?,
    parameter2: Any?,
    parameter3: Any?,
    parameter4: Any?,
    parameter5: Any?,
    val kind: Byte
) : suspend (Any?) -> Any? {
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

    override suspend fun invoke(receiver: Any?): Any? =
        this.invokeCase(receiver)

    private suspend fun invokeCase(receiver: Any?): Any? {
        // Each kind reads a fixed set of parameters and casts them to fixed types, so a mismatch
        // between kind and constructor arguments fails here with a ClassCastException; kinds not
        // listed fall to the last branch.
        when (this.kind.toInt()) {
            13 -> {
                val lifecycle = this.parameter3 as cj2
                // A lifecycle that is already destroyed returns at once and never registers an
                // observer.
                if (lifecycle.h == si2.DESTROYED) {
                    return Unit
                }
                val jobRef = e54()
                val observerRef = e54()
                // The job and observer are kept in holders so the finally block can cancel the job
                // and remove the observer, even when the suspension ends by cancellation.
                try {
                    val scope = this.parameter4 as wk0
                    val block = this.parameter5 as ga
                    suspendCoroutineUninterceptedOrReturn<Any?> { completion ->
                        val continuation = nz(1, f10.E(completion))
                        continuation.v()
                        val observer = m64(ri2.ON_START, jobRef, scope, ri2.ON_STOP, continuation, w13(), block)
                        // The observer is stored before it is added to the lifecycle, so the
                        // finally block can still remove it if adding throws.
                        observerRef.h = observer
                        lifecycle.a(observer)
                        continuation.t()
                    }
                } finally {
                    (jobRef.h as e82?)?.f(null)
                    (observerRef.h as xi2?)?.let { lifecycle.f(it) }
                }
                return Unit
            }

            12 -> {
                val node = this.parameter1 as zz1
                val gesture = p24(
                    node,
                    (this.parameter2 as m24).d.a,
                    0,
                    node,
                    this.parameter3 as to4,
                    this.parameter4 as q5,
                    this.parameter5 as yy1? != null
                )
                return gesture.b()
            }

            11 -> {
                val source = this.parameter1 as uh2
                val flow = ks2.k(c93.c0(dz0(source, 5.toByte())))
                val filtered = uk(flow, 6.toByte())
                val collector = sh(
                    this.parameter2 as f13,
                    this.parameter3 as rg3,
                    this.parameter4 as xw0,
                    this.parameter5 as String,
                    5.toByte()
                )
                filtered.a(collector)
                return Unit
            }

            10 -> {
                // A null message does nothing; otherwise un1.b() runs before the snackbar is
                // shown.
                val message = this.parameter1 as SnackbarMessage?
                if (message != null) {
                    (this.parameter2 as un1).b()
                    Snackbars.show(this.parameter3 as us4, message, this.parameter4 as Context, this.parameter5 as Resources)
                }
                return Unit
            }

            9 -> {
                val channel = receiver as my
                val converter = this.parameter2 as vd2
                val flow = this.parameter3 as yj1
                val typeInfo = this.parameter4 as ic2
                val charset = this.parameter5 as Charset
                converter.b(flow, typeInfo, charset, channel)
                return Unit
            }

            8 -> {
                val resources = this.parameter2 as Resources
                val messages = this.parameter1 as MessageHost
                // Cancellation is rethrown so that a cancelled copy is not reported as a failed
                // download; any other exception is logged and shown as a failure.
                try {
                    val copy = z9(
                        this.parameter3 as Context,
                        this.parameter4 as Uri,
                        this.parameter5 as File,
                        null,
                        1.toByte()
                    )
                    q62.W(hq0.j, copy)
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

            7 -> {
                val state = this.parameter5 as f13
                // Any failure other than cancellation stores null, so the state never keeps a
                // stale earlier value.
                val loaded = try {
                    ht.R(m6(this.parameter3 as pv1, this.parameter4 as String, null, 13.toByte())) as o01?
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                state.setValue(loaded)
                return Unit
            }

            6 -> {
                val action = this.parameter3 as xf3?
                var actionLabel: String? = null
                val duration: os4
                val withDismissAction: Boolean
                // With an action, the snackbar is long and dismissible and its label comes from
                // the resource id in action.h; without one it is short and has no dismiss action.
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
                // The action runs only when the user pressed it.
                if (result == bt4.ActionPerformed && action != null) {
                    SnackbarActions.perform(action, this.parameter4 as Context)
                }
                return Unit
            }

            5 -> {
                val name = this.parameter2 as String
                val state = this.parameter5 as SaveDialogState
                try {
                    val saved = (this.parameter1 as ItemSaver).save(name, this.parameter3 as ArrayList<*>, this.parameter4 as ArrayList<*>)
                    // On an unsuccessful save the name is put back only into an empty field, so
                    // text the user already typed is not overwritten.
                    if (saved) {
                        state.selection.d()
                        state.selectedItems.setValue(s91.h)
                    } else if (state.nameField.d().j.length == 0) {
                        w93.Q(state.nameField, name)
                    }
                } finally {
                    // Exceptions from save propagate, but the busy flag is always cleared.
                    state.setBusy(false)
                }
                return Unit
            }

            4 -> {
                val context = this.parameter2 as Context
                val busy = this.parameter5 as f13
                try {
                    (this.parameter1 as FileOpener).open(context, this.parameter3 as FileEntry)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // ActivityNotFoundException is expected when no app can open the file, so it
                    // is not logged; a toast is shown either way.
                    if (e !is ActivityNotFoundException) {
                        Log.w("DialogFiles", "The file did not open", e)
                    }
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, this.parameter4 as String?, 0).show()
                } finally {
                    busy.setValue(false)
                }
                return Unit
            }

            3 -> {
                val busy = this.parameter5 as f13
                try {
                    @Suppress("UNCHECKED_CAST")
                    val rename = this.parameter1 as suspend (String) -> Any?
                    val name = this.parameter2 as String
                    rename(name)
                    (this.parameter3 as un1).b()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w("DialogActions", "The name was not saved", e)
                    val error = this.parameter4 as f13
                    val failure = e as? LoadException
                    val code = failure?.statusCode()
                    // Only a LoadException with status 409 shows the name-taken message; every
                    // other failure shows the generic one.
                    if (code != null && code == 409) {
                        error.setValue(Integer.valueOf(R.string.project_name_taken))
                    } else {
                        error.setValue(Integer.valueOf(R.string.action_failed))
                    }
                } finally {
                    busy.setValue(false)
                }
                return Unit
            }

            2 -> {
                val requester = this.parameter1 as cu
                val value = this.parameter2 as na5
                val delegate = (this.parameter3 as ki2).a
                val layout = (this.parameter4 as cb5).a
                val mapping = this.parameter5 as y93
                val offset = mapping.r(mb5.f(value.b))
                // The offset is clamped to the text. With length 5, offset 3 uses 3 and offset 5
                // uses 4. With empty text the rect is 1 wide, and its last value comes from the
                // low 32 bits of the packed size.
                val rect = if (offset < layout.a.a.i.length) {
                    layout.b(offset)
                } else if (offset != 0) {
                    layout.b(offset - 1)
                } else {
                    val size = m75.a(
                        delegate.c as ub5,
                        delegate.d as bt0,
                        delegate.e as um1,
                        delegate.f as mm2
                    )
                    y44(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.a(rect)
                return Unit
            }

            1 -> {
                val state = this.parameter1 as ki2
                try {
                    val flow = c93.c0(i3(this.parameter2 as f13, 10.toByte()))
                    val collector = sh(state, this.parameter3 as ta5, this.parameter4 as j95, this.parameter5 as t02, 3.toByte())
                    flow.a(collector)
                } finally {
                    // Runs even when collection is cancelled or throws.
                    v30.O(state)
                }
                return Unit
            }

            0 -> {
                val scope = receiver as wk0
                val adapter = this.parameter4 as ha
                val session = this.parameter2 as eb
                val inputMethodManager = g32(session.h)
                val request = li2(session.h, ea(this.parameter5 as fi2), inputMethodManager)
                // The extra job is launched only when u15.a is set.
                if (u15.a) {
                    q62.L(scope, null, null, j6(adapter, inputMethodManager, null, 1.toByte()), 3)
                }
                (this.parameter3 as y3?)?.k(request)
                // adapter.c holds the request only while session.a runs and is cleared even on
                // failure or cancellation.
                adapter.c = request
                try {
                    session.a(request)
                } finally {
                    adapter.c = null
                }
            }

            else -> {
                val scope = receiver as wk0
                val action = i61(scope, this.parameter3 as ko1, this.parameter4 as MessageHost, this.parameter5 as lu3, null)
                v20.u(this.parameter2 as xm3, action)
                return Unit
            }
        }
    }
}

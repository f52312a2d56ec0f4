package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Merged suspend lambda; selector 8 installs a downloaded APK that is waiting for the user's
 * confirmation, asking for it. A failed install lets a later resume try again.
 */
class InstallCoroutine(
    private val apk: File,
    completion: Continuation<*>?,
    private val selector: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::install.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun install() {
        try {
            AppUpdater.installApk(apk, false)
        } catch (failure: Exception) {
            Log.w("AppUpdater", "The update was not installed", failure)
            AppUpdater.installPending = false
        }
    }
}

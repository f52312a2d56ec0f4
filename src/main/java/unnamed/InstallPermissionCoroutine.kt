package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Merged suspend lambda; selector 1 runs on the main thread when a checked update is downloaded but
 * this app may not install packages: it asks the user for that over the activity in front, if any.
 */
class InstallPermissionCoroutine(
    arity: Int,
    completion: Continuation<*>?,
    private val selector: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::askPermission.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun askPermission() {
        val activity = AppUpdater.hostRef?.get() as? Activity ?: return
        AppUpdater.showPermissionDialog(activity)
    }
}

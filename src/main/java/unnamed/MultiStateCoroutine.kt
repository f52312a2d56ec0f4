package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Merged suspend lambda; selector 1 is the periodic update job: under the updater's lock it reads
 * latest.json, downloads a newer build, verifies it and installs it (without asking where the
 * system allows), then tells JobScheduler through the finish callback that the job is done.
 */
class MultiStateCoroutine(
    private val finished: () -> Unit,
    completion: Continuation<*>?,
    private val selector: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::runJob.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun runJob() {
        try {
            AppUpdater.lock.withLock {
                val info = AppUpdater.fetchLatestInfo() ?: return@withLock
                val apk = AppUpdater.downloadApk(info) ?: return@withLock
                if (AppUpdater.app.packageManager.canRequestPackageInstalls()) {
                    AppUpdater.installApk(apk, true)
                }
            }
        } catch (failure: IOException) {
            Log.w("AppUpdater", "The update was not checked", failure)
        } finally {
            finished()
        }
    }
}

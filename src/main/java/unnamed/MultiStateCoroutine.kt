package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Merged suspend lambda; selector 1 is the periodic update job. It runs the same update check as the
 * drawer's action (BranchingCoroutine case 3: under the updater's lock it reads latest.json, downloads
 * a newer build, verifies it and installs it, or asks for the install permission), then tells
 * JobScheduler through the finish callback that the job is done, also when the check fails.
 */
class MultiStateCoroutine(
    private val finished: () -> Unit,
    completion: Continuation<*>?,
    private val selector: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::runJob.startCoroutineUninterceptedOrReturn(scope, completion)

    private suspend fun runJob(scope: CoroutineScope) {
        var reported = false
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val host = UpdateHost {
                    reported = true
                    finished()
                }
                BranchingCoroutine(host, null, 3).i(scope, kj0.of(continuation))
            }
        } finally {
            if (!reported) {
                finished()
            }
        }
    }
}

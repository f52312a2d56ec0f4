package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Merged suspend lambda; selector 1 is the periodic update job. It runs the same update check as the
 * drawer's action (BranchingCoroutine case 3: under the updater's lock it reads latest.json, downloads
 * a newer build, verifies it and installs it, or asks for the install permission), then tells
 * JobScheduler through the finish callback that the job is done once the outcome is in.
 */
class MultiStateCoroutine(
    private val finished: () -> Unit,
    completion: Continuation<*>?,
    private val selector: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        BranchingCoroutine(UpdateHost { finished() }, null, 3).i(scope, kj0.of(completion as Continuation<Any?>))
}

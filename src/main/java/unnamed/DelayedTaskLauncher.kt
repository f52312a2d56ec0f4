/*
 * Launches a timed flag task, then waits for the job to finish and launches a second task with its
 * result. Both tasks run in the held scope and share the same flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DelayedTaskLauncher(
    private val context: CoroutineScope,
    private val flag: StateHolder<PressStart?>,
    private val context2: Payload
) {
    suspend operator fun invoke(job: LifecycleJob, timeoutMillis: Long) {
        context.launch(block = DelayedFlagTask(flag, timeoutMillis, context2, null, 2))

        val useItem = job.awaitFinished()
        context.launch(block = DialogSeenMarker(flag, useItem, context2, null))
    }
}

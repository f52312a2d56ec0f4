/*
 * Deletes the project through the request state store, then runs composeAction. A non-cancellation
 * failure in either step is logged and reported by passing projectName to callback. Cancellation
 * is rethrown so the coroutine still stops.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

class DeleteProjectAction(
    private val requestStateStore: RequestStateStore,
    private val project: ProjectDto,
    private val deleteFiles: Boolean,
    private val composeAction: () -> Unit,
    private val callback: (String) -> Unit,
    private val projectName: String,
) {
    suspend operator fun invoke() {
        try {
            requestStateStore.deleteProject(project.id, deleteFiles)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("DialogActions", "The project was not deleted", e)
            callback(projectName)
            // Returning here skips composeAction, so callback runs at most once per call.
            return
        }
        try {
            composeAction()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("DialogActions", "The project was not deleted", e)
            callback(projectName)
        }
    }
}

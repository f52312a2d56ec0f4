/*
 * Holds one ProjectState in a MutableStateFlow, shown read-only through flow, and updates it as
 * remote project data is fetched and sync requests are handled. fetchProject picks a file and
 * queues a SyncRequest. requestSync compares the remote entry with the request and then processes
 * it, records a conflict or reactivates it. process applies the remote result and, on a conflict
 * error, goes back to requestSync. tryRefresh reloads the project result and hides the project
 * once it no longer exists.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.supervisorScope

class ProjectRepository(
    private val remoteSource: RemoteSource,
    private val projectId: String,
) {
    private val state = MutableStateFlow(ProjectState(projectId, null, null, null, false, null, 0))
    val flow: StateFlow<ProjectState> = state.asStateFlow()

    suspend fun load(block: suspend () -> Unit) {
        coroutineScope { block() }
    }

    fun retry() {
        // Each call adds one to attempts, so collectors of flow see a new state.
        state.update { it.copy(attempts = it.attempts + 1) }
    }

    // Marks the project as gone once the remote side no longer knows it
    suspend fun hide() {
        state.update { it.copy(status = ProjectStatus.GONE) }
        // Hiding also counts as a retry, so attempts rises too.
        supervisorScope { retry() }
    }

    suspend fun requestSync(request: SyncRequest, name: String, force: Boolean) {
        // A missing remote entry is not an error here
        val entry = try {
            remoteSource.fetchProject(projectId, request.name)
        } catch (e: RemoteException) {
            // Only not-found errors are absorbed; any other RemoteException reaches the caller.
            if (!isNotFound(e)) throw e
            null
        }
        // When the refresh finds the project gone, hide has already run and nothing more is done.
        if (tryRefresh()) {
            if (entry == null) {
                // With no remote entry, an inactive or forced request is reactivated with its
                // remote revision cleared and retried; an active, unforced one is processed.
                if (!request.isActive || force) {
                    state.update { it.copy(request = request.copy(remoteRevision = null, isActive = true)) }
                    retry()
                    return
                }
                process(request, name, true)
            } else {
                val revision = entry.revision
                state.update { it.copy(revision = entry.projectRevision) }
                // A RevisionConflict is recorded for a null revision, a mismatch or force; a null
                // revision is stored as an empty string.
                if (revision != null && revision == request.remoteRevision && !force) {
                    process(request, name, true)
                } else {
                    state.update {
                        it.copy(request = request.copy(conflict = RevisionConflict(revision ?: "", entry.projectRevision)))
                    }
                }
            }
        }
    }

    suspend fun fetchProject(name: String) {
        // Files known locally and not pending are selected without asking the remote side
        val file = state.value.result?.files?.firstOrNull { it.name == name }
        if (file != null && !file.pending) {
            // The request is queued with both revisions null.
            enqueue(SyncRequest(name, file.size, null, null, false))
            return
        }
        val entry = try {
            remoteSource.fetchProject(projectId, name)
        } catch (e: RemoteException) {
            if (!isNotFound(e)) throw e
            if (tryRefresh()) retry()
            return
        }
        // The result is reloaded only when the entry's project revision differs from the cached
        // one.
        if (entry.projectRevision != state.value.result?.info?.revision) {
            updateResult(remoteSource.refresh(projectId))
        }
        state.update { it.copy(revision = entry.projectRevision) }
        enqueue(SyncRequest(name, entry.size, entry.revision, entry.revision, false))
    }

    suspend fun tryRefresh(): Boolean {
        try {
            updateResult(remoteSource.refresh(projectId))
        } catch (e: ProjectNotFoundException) {
            hide()
            return false
        }
        return true
    }

    fun enqueue(request: SyncRequest) {
        // order is the previous request's order plus one, starting at 1; a previous order of 3
        // gives 4.
        state.update { it.copy(request = request.copy(order = (it.request?.order ?: 0) + 1)) }
    }

    fun updateResult(result: ProjectResult) {
        state.update { it.copy(result = result, revision = result.info.revision) }
    }

    suspend fun process(request: SyncRequest, name: String, force: Boolean) {
        try {
            updateResult(remoteSource.process(name, state.value.revision, projectId, request.name))
            // Size comes from the refreshed file list, falling back to the request's own size.
            val size = state.value.result?.files?.firstOrNull { it.name == request.name }?.size ?: request.size
            state.update {
                it.copy(
                    request = request.copy(
                        size = size,
                        localRevision = name,
                        remoteRevision = name,
                        isActive = false,
                        conflict = null,
                    )
                )
            }
        } catch (e: RemoteException) {
            if (isConflict(e)) {
                // Conflicts loop back through requestSync, which may call process again.
                requestSync(request, name, force)
            } else {
                if (!isNotFound(e)) throw e
                hide()
            }
        }
    }
}

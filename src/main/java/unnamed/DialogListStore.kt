// The home list store's (RequestStateStore) state: its dialogs, projects, tracked ids and latest projects page.
package unnamed

/**
 * What the home list holds: the loaded dialogs by id, the projects by key, whether the last load
 * failed or runs, the ids of the dialogs the list names and of those with a running turn, the
 * latest projects page and the last error.
 */
data class RepositoryState(
    val messages: Map<String, DialogDto>,
    val extras: Map<String, ProjectDto>,
    val failed: Boolean,
    val loading: Boolean,
    val knownIds: Set<String>,
    val trackedIds: Set<String>,
    val latest: Any?,
    val error: Any?,
)

/** The home list's state as the dialog refresh reads it. */
typealias EntriesState = RepositoryState

/** A dialog with a running turn, as the home list tracks it by its dialog's id. */
interface TrackedRef {
    val id: String
}

/** A successful load whose value the store keeps (the ApiResult's success). */
typealias LatestResult = Success<*>

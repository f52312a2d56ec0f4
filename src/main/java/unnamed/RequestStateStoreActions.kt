// What the dialog actions need of the home list's store: deleting a project, and the draft a new dialog is opened with.
package unnamed

import java.util.Collections
import java.util.WeakHashMap
import kotlinx.coroutines.flow.update

/**
 * Deletes the project [id] (DELETE /projects/{id}?withDialogs=); [withDialogs] drops its dialogs from the list too,
 * otherwise they are detached from it. The list changes only once the server call succeeded.
 * (CacheEntryUpdater.updateDialogs is the same step; hand on to it once that file compiles.)
 */
suspend fun RequestStateStore.deleteProject(id: String, withDialogs: Boolean) {
    Coroutines.unwrap(PageRepository(source).getProject(id, withDialogs, context))
    stateFlow.update { state ->
        state.copy(
            messages = if (withDialogs) {
                state.messages.filterValues { it.ownerId != id }
            } else {
                state.messages.mapValues { entry ->
                    if (entry.value.ownerId == id) entry.value.copy(ownerId = null) else entry.value
                }
            },
            extras = state.extras - id
        )
    }
}

private val pendingDrafts: MutableMap<RequestStateStore, Pair2> = Collections.synchronizedMap(WeakHashMap())

/** The dialog just created from a draft and the draft to send into it (dialog id to DraftState); null when none. */
var RequestStateStore.pendingDraft: Pair2?
    get() = pendingDrafts[this]
    set(value) {
        if (value == null) pendingDrafts.remove(this) else pendingDrafts[this] = value
    }

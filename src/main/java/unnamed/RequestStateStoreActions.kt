// What the dialog actions need of the home list's store: deleting a project, and the draft a new dialog is opened with.
package unnamed

import java.util.Collections
import java.util.WeakHashMap

/** Deletes the project [id]; [withDialogs] drops its dialogs from the list too, otherwise they are detached from it. */
suspend fun RequestStateStore.deleteProject(id: String, withDialogs: Boolean) =
    CacheEntryUpdater().updateDialogs(this, id, withDialogs)

private val pendingDrafts: MutableMap<RequestStateStore, Pair2> = Collections.synchronizedMap(WeakHashMap())

/** The dialog just created from a draft and the draft to send into it (dialog id to DraftState); null when none. */
var RequestStateStore.pendingDraft: Pair2?
    get() = pendingDrafts[this]
    set(value) {
        if (value == null) pendingDrafts.remove(this) else pendingDrafts[this] = value
    }

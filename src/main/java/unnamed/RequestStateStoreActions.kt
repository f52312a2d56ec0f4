// What the dialog actions need of the home list's store: deleting a project, the draft a new dialog is opened with, and the
// account's model choices.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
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

private val modelChoicesOf: MutableMap<RequestStateStore, MutableState<ModelChoices>> = Collections.synchronizedMap(WeakHashMap())

/** The account's model choices (GET /model-choice) as the dialogs show them. */
val RequestStateStore.modelChoices: MutableState<ModelChoices>
    get() = modelChoicesOf.getOrPut(this) { mutableStateOf(ModelChoices()) }

/** Saves [id] as the model choice (POST /model-choice) and takes the choices the server answers with; false when it failed. */
suspend fun RequestStateStore.chooseModel(id: String): Boolean {
    val value = (PageRepository(source).fetchModelChoices(ChoiceRequest(id), context) as? Success<*>)?.value as? ModelChoices
        ?: return false
    modelChoices.value = value
    return true
}

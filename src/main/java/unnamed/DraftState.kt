// The draft a new dialog was started from (its text, project and files), kept for the dialog's first send.
package unnamed

data class DraftState(val text: String, val projectId: String?, val files: List<*>)

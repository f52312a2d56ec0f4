// The body of a new-dialog request: the project it goes in (none for no project) and its title.
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NewDialogRequest(val projectId: String?, val title: String)

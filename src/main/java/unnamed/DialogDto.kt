// A dialog as the service returns it: id, name, the version it is at and its payload, when the server sends them.
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class DialogDto(
    @JvmField val id: String,
    @JvmField val name: String? = null,
    val version: Long? = null,
    val payload: JsonElement? = null,
    /** The project the dialog belongs to, or null. */
    @kotlinx.serialization.SerialName("projectId") val ownerId: String? = null,
    /** False while the dialog has news the user has not seen (a finished turn); marked with POST /dialogs/{id}/seen. */
    val seen: Boolean = true,
)

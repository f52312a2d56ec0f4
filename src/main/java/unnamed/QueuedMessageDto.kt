// The dialog's queue (messages waiting for the running turn) as GET/PUT/DELETE /dialogs/{id}/queue... send it,
// and the bodies of the queue's changes.
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** A queued message: its id, text, attached upload ids, quotes and when it was queued (ISO time). */
@Serializable
data class QueuedMessageDto(
    val id: String,
    val text: String = "",
    val files: List<JsonElement> = emptyList(),
    val quotes: List<String> = emptyList(),
    val createdAt: String? = null,
)

/** The queue: its messages in order, and whether it is paused (a stopped turn pauses it). */
@Serializable
data class QueueDto(val paused: Boolean = false, val items: List<QueuedMessageDto> = emptyList())

/** A queued message's new text. */
@Serializable
data class QueueEditRequest(val text: String)

/** Where a queued message moves to: a position (0 is next), or one place in a direction. */
@Serializable
data class QueueMoveRequest(val position: Int? = null, val direction: MoveDirection? = null)

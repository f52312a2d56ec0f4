// What sending a message carries besides its picked files: the uploaded attachments, and the event stream that follows the turn it started.
package unnamed

import kotlinx.coroutines.Job

/** A file already uploaded for the message: its id on the service, file name, media type and size. */
data class PendingAttachment(val id: String, val fileName: String, val mimeType: String, val size: Long)

/**
 * The stream that follows the turn [turnId] from [cursor] (the event id before the message was
 * sent); [job] runs it until the next message replaces it.
 */
class TurnStream(val turnId: String, val cursor: Any?) {
    var job: Job? = null
}

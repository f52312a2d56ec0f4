// The dialog's state as its repository publishes it (ChatState, TurnStatusKind) and the turn request's attachments.
package unnamed

import kotlinx.serialization.Serializable

/** Where the dialog's turn stands. */
enum class TurnStatusKind { READY, SUBMITTED, STREAMING, WAITING, STOPPING }

/** A file attached to a message: its size, name and id. */
data class Attachment(val size: Long, val name: String, val id: String)

/** An attachment as a turn request sends it. */
@Serializable
data class AttachmentDto(val size: Long, val name: String, val id: String)

/** A turn request: the uploaded files' ids, the attachments and the text. */
@Serializable
data class TurnRequestDto(val fileIds: List<String>, val attachments: List<AttachmentDto>, val text: String)

/**
 * What the dialog shows: its messages (with the streaming turn last), whether older ones exist,
 * the turn's status and id, the cost model, the turn's time offset, the question block waiting
 * for an answer, the stats, the attachments, the suggested follow-ups, and whether the history
 * has loaded and the dialog is read-only.
 */
data class ChatState(
    val messages: List<ChatMessage> = emptyList(),
    val streamingTurn: ChatMessage? = null,
    val hasMore: Boolean = false,
    val turnStatus: TurnStatusKind = TurnStatusKind.READY,
    val turnId: String? = null,
    val costModel: HistoryCostModel? = null,
    val ptDurationMs: Long? = null,
    val pendingBlock: BlockKind? = null,
    val stats: Stats = Stats(),
    val attachments: List<Attachment> = emptyList(),
    val suggestions: List<String> = emptyList(),
    val loaded: Boolean = false,
    val readOnly: Boolean = false,
)

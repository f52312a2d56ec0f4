// The dialog's state as its repository publishes it (ChatState, TurnStatusKind) and the turn request's attachments.
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.contentOrNull

/** Where the dialog's turn stands (QueueStatus: AgentQueueScreen's name). */
enum class QueueStatus { READY, SUBMITTED, STREAMING, WAITING, STOPPING }

typealias TurnStatusKind = QueueStatus

/**
 * What the dialog's bottom slot (AgentQueueScreen) reads of the state: whether it shows (the history loaded), the urgent
 * messages the turn has not taken up, the dialog's queue and its messages, and the turn's status.
 */
open class QueueUiState(
    @JvmField val showHeader: Boolean,
    @JvmField val queuedItems: List<PendingMessage>,
    @JvmField val editingItem: QueueDto,
    @JvmField val pendingItems: List<QueuedMessageDto>,
    @JvmField val status: QueueStatus,
)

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
 * for an answer, the stats, the urgent messages the turn has not taken up, the suggested follow-ups, whether the history
 * has loaded and the dialog is read-only, since when the running turn works, and the dialog's queue.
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
    val attachments: List<PendingMessage> = emptyList(),
    val suggestions: List<String> = emptyList(),
    val loaded: Boolean = false,
    val readOnly: Boolean = false,
    val startedAt: Long? = null,
    val queue: QueueDto = QueueDto(),
) : QueueUiState(loaded, attachments, queue, queue.items, turnStatus)

/** A history message as the dialog shows it: its role, its parts (else its text as one), when it was written and its turn. */
fun HistoryDto.Message.toMessage(): ChatMessage = ChatMessage(
    id = id,
    role = if (role.equals("user", ignoreCase = true)) MessageRole.USER else MessageRole.ASSISTANT,
    parts = parts.mapNotNull { historyPart(it, text) }.ifEmpty { listOfNotNull(text?.let { TextChatPart(null, it) }) },
    createdAt = time,
    turnId = turnId,
)

/** A part of a history message by its type: its text, a finished tool call or a published file; others are left out. */
private fun historyPart(json: kotlinx.serialization.json.JsonElement, text: String?): Any? {
    val part = json as? kotlinx.serialization.json.JsonObject ?: return null
    fun field(key: String) = (part[key] as? kotlinx.serialization.json.JsonPrimitive)?.contentOrNull
    return when (field("type")) {
        "text" -> TextChatPart(null, field("text") ?: text.orEmpty())
        "tool" -> ToolCallChatPart(field("callId") ?: "", field("name") ?: "", field("arguments"),
            if (field("isError") == "true") PartState.ERROR else PartState.DONE, field("output"))
        "file" -> part["file"]?.let { ApiHttp.json.decodeFromJsonElement(PublishedFile.serializer(), it) }
            ?.let { ImageChatPart(it.id, it.name, it.type, it.size, it.uri) }
        else -> null
    }
}

/**
 * The messages with their turns' cost (and spend), ending and metadata from [states], each on its turn's last message (the
 * reply, when there is one), so they show once; the turn [current] is left as it is, since its live message carries its own.
 */
fun applyStates(messages: List<ChatMessage>, states: Map<String, TurnState>, current: String?): List<ChatMessage> {
    val lastOfTurn = messages.withIndex().filter { it.value.turnId != null }.associate { it.value.turnId to it.index }
    return messages.mapIndexed { index, message ->
        val turnId = message.turnId
        val state = if (turnId == null || turnId == current || lastOfTurn[turnId] != index) null else states[turnId]
        if (state == null) message else message.copy(cost = state.cost ?: message.cost, metadata = state.metadata + message.metadata,
            ending = turnEnding(state) ?: message.ending,
            // The spend opens the turn's cost details (as TextMappers gives a history message its turn's timing when it cost anything).
            stats = state.cost?.takeIf { it.spentMicros > 0 }?.let { ToolTiming(emptyList(), it.spentMicros) } ?: message.stats)
    }
}

/** The question block of [message] still waiting for an answer (the last one without a state). */
fun findPendingBlock(message: ChatMessage?): BlockKind? =
    message?.parts?.lastOrNull { it is BlockKind && it.state == null } as BlockKind?

/** How a turn in [state] ended: failed (with its error code) or cancelled; null while it runs or when it completed. */
fun turnEnding(state: TurnState): TurnEnd? = when (state.kind.value.lowercase()) {
    "failed", "error" -> TurnEnd(TurnEndState.FAILED, (state.error as? kotlinx.serialization.json.JsonPrimitive)?.contentOrNull
        ?: ((state.error as? kotlinx.serialization.json.JsonObject)?.get("code") as? kotlinx.serialization.json.JsonPrimitive)?.contentOrNull)
    "cancelled", "canceled", "stopped" -> TurnEnd(TurnEndState.CANCELLED, null)
    else -> null
}

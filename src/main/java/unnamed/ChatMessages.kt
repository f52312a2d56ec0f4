// A dialog's messages as the dialog shows them (ChatMessage and its parts: text, question blocks) and the role of a message.
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** Who wrote a message. */
enum class MessageRole { USER, ASSISTANT }

/** A text part; consecutive deltas with the same index grow one part. A user's text has no index. */
data class TextChatPart(val index: Int?, val text: String)

/** What became of a question block: its status key as the stream sends it. */
enum class BlockState(val key: String) {
    ANSWERED("answered"),
    SKIPPED("skipped"),
    CANCELLED("cancelled"),
    UNRECOGNIZED("");

    /** The key as the outcome serializer reads it. */
    @JvmField
    val value: String = key

    companion object {
        /** The states by their key. */
        val byKey: Map<String, BlockState> = entries.associateBy { it.key }
    }
}

/** A block of questions in a message: its id, its items, its state once it changed and what came with it. */
data class BlockKind(val id: String, val items: List<JsonElement>, val state: BlockState?, val metadata: JsonObject?)

/**
 * A message of the dialog: its id, role and parts (text, files, blocks); when it was written (epoch ms);
 * for an assistant's turn its id, its cost, metadata, tool outcomes by call id, stats, usage
 * (elapsed ms by model id) and whether it is working on something.
 */
data class ChatMessage(
    val id: String,
    val role: MessageRole,
    val parts: List<Any> = emptyList(),
    val createdAt: Long? = null,
    val turnId: String? = null,
    val cost: TurnState.Cost? = null,
    val metadata: Map<String, JsonElement> = emptyMap(),
    val toolOutcomes: Map<String, ToolOutcome> = emptyMap(),
    val stats: ToolTiming? = null,
    val usage: Map<String, Long> = emptyMap(),
    val inProgress: Boolean = false,
    /** How the turn ended when it failed or was cancelled (from its state in the history), else null. */
    val ending: TurnEnd? = null,
) {
    /** A turn's message as the repository starts it: its parts under the name blocks. */
    constructor(id: String, role: MessageRole, blocks: List<Any>, turnId: String?) :
        this(id, role, blocks, null, turnId)

    /** The parts under the repository's name. */
    val blocks: List<Any> get() = parts
}

/** The live message and the history after an event moved part of it. */
data class ConversationState(val live: ChatMessage, val history: List<ChatMessage>)

/** Sent to the dialog's listeners when a question block was added or changed. */
object BlocksUpdated : DialogEvent {
    override fun toString(): String = "BlocksUpdated"
}

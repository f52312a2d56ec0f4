// The dialog event stream's model: the stream's signals (StreamSignal: an event with its cursor, connected, disconnected, reset)
// and its events (ChatEvent: {type, v, turnId, data} by type), with the parser of one event's JSON.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** What the event stream hands on: an event with its cursor, or a change of the connection. */
sealed interface StreamSignal

/** An event and the stream id it came with (kept for Last-Event-ID). */
data class EventEnvelope(val cursor: String?, val event: ChatEvent) : StreamSignal

/** The stream failed; it reconnects after a delay. */
object StreamDisconnected : StreamSignal {
    override fun toString(): String = "StreamDisconnected"
}

/** The stream reconnected without an event id, so events may have been missed: the dialog resyncs. */
object StreamReset : StreamSignal {
    override fun toString(): String = "StreamReset"
}

/** An event of the dialog's stream. */
sealed interface ChatEvent

/** The service halted the session. */
@Serializable
data class HaltEvent(val v: Int = 1, val turnId: String? = null) : ChatEvent

/** The session is blocked (the account can't run turns). */
@Serializable
data class BlockedEvent(val v: Int = 1, val turnId: String? = null) : ChatEvent

/** turn.started. */
@Serializable
data class TurnStartedEvent(val v: Int = 1, val turnId: String? = null) : ChatEvent

/** progress.started: the turn works on something. */
@Serializable
data class ProgressStartedEvent(val v: Int = 1, val turnId: String? = null) : ChatEvent

/** progress.ended. */
@Serializable
data class ProgressEndedEvent(val v: Int = 1, val turnId: String? = null) : ChatEvent

/** message.delta's data: a piece of the text part [index]. */
@Serializable
data class TextDelta(val index: Int = 0, val text: String = "")

/** message.delta. */
@Serializable
data class TextDeltaEvent(val v: Int = 1, val turnId: String? = null, @kotlinx.serialization.SerialName("data") val payload: TextDelta) : ChatEvent

/** tool.started's data: the call, the tool and its arguments (JSON text). */
@Serializable
data class ToolCallStart(val callId: String, val name: String, val arguments: String? = null)

/** tool.started. */
@Serializable
data class ToolCallStartedEvent(val v: Int = 1, val turnId: String? = null, @kotlinx.serialization.SerialName("data") val payload: ToolCallStart) : ChatEvent

/** tool.result's data: the call's output and whether it failed. */
@Serializable
data class ToolResult(val callId: String, val name: String, val output: JsonElement? = null, val isError: Boolean? = null)

/** tool.result. */
@Serializable
data class ToolResultEvent(val v: Int = 1, val turnId: String? = null, @kotlinx.serialization.SerialName("data") val payload: ToolResult) : ChatEvent

/** tool.finished's data: the call, its exit code and output. */
@Serializable
data class ToolFinish(val callId: String, val name: String, val exitCode: Int? = null, val output: String? = null)

/** tool.finished. */
@Serializable
data class ToolFinishedEvent(val v: Int = 1, val turnId: String? = null, @kotlinx.serialization.SerialName("data") val payload: ToolFinish) : ChatEvent

/** What a finished tool call gave: its exit code and output. */
data class ToolOutcome(val exitCode: Int?, val output: String?)

/** parts.removed's data: the kinds and ids of the parts to drop. */
@Serializable
data class PartsRemoval(val ids: List<String> = emptyList())

/** parts.removed: the parts it names leave the live message. */
@Serializable
data class PartsRemovedEvent(val v: Int = 1, val turnId: String? = null, @kotlinx.serialization.SerialName("data") val payload: PartsRemoval = PartsRemoval()) : ChatEvent {
    /** Whether [part] is one of the removed ones (a block or a tool call by its id). */
    fun matches(part: Any?): Boolean = when (part) {
        is BlockKind -> part.id in payload.ids
        else -> false
    }
}

/** file.published: a file the turn made. */
@Serializable
data class FileAttachedEvent(val v: Int = 1, val turnId: String? = null, @kotlinx.serialization.SerialName("data") val payload: FileData) : ChatEvent

/** block.added's data: a block (a question) and its items. */
@Serializable
data class BlockAdded(val blockId: String, val items: List<JsonElement> = emptyList())

/** block.added. */
@Serializable
data class BlockAddedEvent(val v: Int = 1, val turnId: String? = null, @kotlinx.serialization.SerialName("data") val payload: BlockAdded) : ChatEvent

/** A block's status key (answered, ...). */
@Serializable
data class BlockStatusKey(val key: String = "")

/** block.status's data: the block, its new status and what came with it (the answers). */
@Serializable
data class BlockStatusChange(val blockId: String, val status: BlockStatusKey = BlockStatusKey(), val metadata: JsonObject? = null)

/** block.status. */
@Serializable
data class BlockStatusEvent(val v: Int = 1, val turnId: String? = null, @kotlinx.serialization.SerialName("data") val payload: BlockStatusChange) : ChatEvent

/** turn.usage's data: the provider's message id, the model and the time the turn took (ms). */
@Serializable
data class TurnUsage(val providerMessageId: String? = null, val modelId: String? = null, val elapsed: Long? = null, val spentMicros: Long? = null)

/** turn.usage. */
@Serializable
data class TurnUsageEvent(val v: Int = 1, val turnId: String? = null, @kotlinx.serialization.SerialName("data") val payload: TurnUsage = TurnUsage()) : ChatEvent

/** turn.completed. */
@Serializable
data class TurnCompletedEvent(val v: Int = 1, val turnId: String? = null) : ChatEvent

/** history.changed: the history is reloaded. */
@Serializable
data class HistoryChangedEvent(val v: Int = 1, val turnId: String? = null) : ChatEvent

/** history.cleared. */
@Serializable
data class HistoryClearedEvent(val v: Int = 1, val turnId: String? = null) : ChatEvent

/** history.replaced. */
@Serializable
data class HistoryReplacedEvent(val v: Int = 1, val turnId: String? = null) : ChatEvent

/** urgent.input's data: the queued input that went into the running turn. */
@Serializable
data class UrgentInput(val id: String, val content: String = "")

/** urgent.input. */
@Serializable
data class UrgentInputEvent(val v: Int = 1, val turnId: String? = null, @kotlinx.serialization.SerialName("data") val payload: UrgentInput) : ChatEvent

/** An event of a type this client does not know, or that did not parse: its fields as sent. */
data class RawEvent(val fields: JsonObject) : ChatEvent

/** The scalar of a JSON value (a null for an object or array). */
fun JsonElement.toScalar(): JsonPrimitive? = this as? JsonPrimitive

/** One event's JSON to its ChatEvent, by its type; what is unknown or malformed stays a RawEvent. */
object ChatEvents {
    private val serializers: Map<String, KSerializer<out ChatEvent>> = mapOf(
        "halt" to HaltEvent.serializer(),
        "blocked" to BlockedEvent.serializer(),
        "turn.started" to TurnStartedEvent.serializer(),
        "progress.started" to ProgressStartedEvent.serializer(),
        "progress.ended" to ProgressEndedEvent.serializer(),
        "message.delta" to TextDeltaEvent.serializer(),
        "tool.started" to ToolCallStartedEvent.serializer(),
        "tool.result" to ToolResultEvent.serializer(),
        "tool.finished" to ToolFinishedEvent.serializer(),
        "parts.removed" to PartsRemovedEvent.serializer(),
        "file.published" to FileAttachedEvent.serializer(),
        "block.added" to BlockAddedEvent.serializer(),
        "block.status" to BlockStatusEvent.serializer(),
        "turn.usage" to TurnUsageEvent.serializer(),
        "turn.completed" to TurnCompletedEvent.serializer(),
        "history.changed" to HistoryChangedEvent.serializer(),
        "history.cleared" to HistoryClearedEvent.serializer(),
        "history.replaced" to HistoryReplacedEvent.serializer(),
        "urgent.input" to UrgentInputEvent.serializer(),
    )

    /** [type] is the SSE event name; without one the JSON's own "type" decides. */
    fun parse(data: String, type: String? = null): ChatEvent {
        val fields = ApiHttp.json.parseToJsonElement(data).jsonObject
        val name = type ?: (fields["type"] as? JsonPrimitive)?.content
        val serializer = serializers[name] ?: return RawEvent(fields)
        return try {
            ApiHttp.json.decodeFromJsonElement(serializer, fields)
        } catch (e: kotlinx.serialization.SerializationException) {
            RawEvent(fields)
        } catch (e: IllegalArgumentException) {
            RawEvent(fields)
        }
    }
}

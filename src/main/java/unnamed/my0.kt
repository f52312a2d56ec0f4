// A tool call as a row of the dialog's list ("<id>/<part>"): a its key, b the call, c what it cost, d its outcome once it ended,
// e whether it starts its message; toolCall is the row as ChatItemsKt.ToolCallItem shows it.
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

class my0(
    @JvmField val a: String,
    @JvmField val b: ToolCallChatPart,
    @JvmField val c: Long?,
    @JvmField val d: ToolOutcome?,
    @JvmField val e: Boolean,
) : ChatItem {
    override fun getKey(): String = a

    override fun isStartsMessage(): Boolean = e

    /** The call with its arguments read from their JSON (strings as they are, others as JSON text); not queued. */
    val toolCall: ToolCall
        get() = ToolCall(ToolPart(b.callId, b.name, arguments(b.arguments), b.state, d?.output ?: b.output), null, c)

    override fun equals(other: Any?): Boolean =
        other is my0 && a == other.a && b == other.b && c == other.c && d == other.d && e == other.e

    override fun hashCode(): Int = listOf(a, b, c, d, e).hashCode()

    private companion object {
        fun arguments(text: String?): Map<String, Any?>? {
            if (text.isNullOrBlank()) return null
            val json = runCatching { Json.parseToJsonElement(text) }.getOrNull() as? JsonObject ?: return null
            return json.mapValues { (_, value) -> (value as? JsonPrimitive)?.takeIf { it.isString }?.contentOrNull ?: value.toString() }
        }
    }
}

// The live message's part edits EventProcessor makes (tool calls started and answered, a user's text as parts), on the dialog's Kotlin part model.
package unnamed

/** A tool call in a message: its call id, tool name, arguments as sent, state, and output once it answered. */
data class ToolCallChatPart(val callId: String, val name: String, val arguments: String?, val state: PartState, val output: String?)

object ChatParts {
    /** Adds the call [callId] as running unless the message has it already. */
    fun upsertToolCall(parts: MutableList<Any>, callId: String, name: String, arguments: String?) {
        if (parts.none { it is ToolCallChatPart && it.callId == callId }) {
            parts.add(ToolCallChatPart(callId, name, arguments, PartState.RUNNING, null))
        }
    }

    /** The call's result: done or failed with [output]; a call not seen before is added with it. */
    fun applyToolResult(parts: MutableList<Any>, callId: String, name: String, output: String?, failed: Boolean) {
        val state = if (failed) PartState.ERROR else PartState.DONE
        val index = parts.indexOfFirst { it is ToolCallChatPart && it.callId == callId }
        if (index == -1) {
            parts.add(ToolCallChatPart(callId, name, null, state, output))
        } else {
            val prev = parts[index] as ToolCallChatPart
            parts[index] = prev.copy(state = state, output = output)
        }
    }

    /** A user's text as a message's parts. */
    fun toParts(text: String): List<Any> = listOf(TextChatPart(null, text))
}

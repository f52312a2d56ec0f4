// Another name of ToolCallChatPart (a tool call part of a message): a is its call id, b its tool's name, d its state.
package unnamed

typealias e30 = ToolCallChatPart

val ToolCallChatPart.a: String get() = callId

val ToolCallChatPart.b: String get() = name

val ToolCallChatPart.d: PartState get() = state

// Another name of ChatState (what the dialog shows): a its messages, b the streaming turn's message, d the turn's status, h the block waiting for an answer.
package unnamed

typealias s01 = ChatState

val ChatState.a: List<ChatMessage> get() = messages

val ChatState.b: ChatMessage? get() = streamingTurn

val ChatState.d: TurnStatusKind get() = turnStatus

val ChatState.h: BlockKind? get() = pendingBlock

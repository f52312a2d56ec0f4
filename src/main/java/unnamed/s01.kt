// Another name of ChatState (what the dialog shows): a its messages, b the streaming turn's message, d the turn's status, f since when the turn works, g the usage window's start, h the block waiting for an answer.
package unnamed

typealias s01 = ChatState

val ChatState.a: List<ChatMessage> get() = messages +
    attachments.map { ChatMessage(id = "pending-urgent-" + it.id, role = MessageRole.USER, parts = ChatParts.toParts(it.text)) }

val ChatState.b: ChatMessage? get() = streamingTurn

val ChatState.d: TurnStatusKind get() = turnStatus

val ChatState.h: BlockKind? get() = pendingBlock

/** Since when the running turn works: its message's time. */
val ChatState.f: Timestamp? get() = startedAt?.let { Timestamp(Math.floorDiv(it, 1000L), (Math.floorMod(it, 1000L) * 1_000_000).toInt()) }

/** Where the dialog's usage window starts (epoch ms): its first loaded message's time. */
val ChatState.g: Long? get() = messages.firstOrNull()?.createdAt

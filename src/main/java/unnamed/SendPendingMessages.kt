/*
 * Builds a user message from picked files, optional steering text and image attachments, publishes
 * it, then posts the turn. On success it applies the turn, replaces any running stream job with
 * one following the new turn, and notifies listeners. The pre-send snapshot is the rollback point.
 */
package unnamed

import kotlinx.coroutines.launch

/**
 * Shows the user's message optimistically, sends it, and restores the previous
 * message list if sending fails.
 */
suspend fun Repository.sendPendingMessages(
    messages: List<PickedFile>,
    attachments: List<PendingAttachment>,
    steering: String,
    serverTurnId: Long?,
) {
    turnActive = true
    val cursor = tracker.cursorSource.capture()
    // pageSize is post-incremented, so each call in this repository gets a distinct pending id.
    val pendingId = "pending-${pageSize++}"

    val fileParts = messages.map {
        PickedFile(it.handleId, it.fileName, it.mimeType)
    }
    val text = if (steering.length > 0) steering else null
    val textPart = if (text != null) TextChatPart(null, text) else null
    val userContent = fileParts + (if (textPart != null) listOf(textPart) else emptyList()) + attachments.map {
        ImageChatPart(it.id, it.fileName, it.mimeType, it.size, "")
    }
    val optimistic = ChatMessage(
        pendingId,
        MessageRole.USER,
        userContent,
    )
    val snapshot = this.messages
    // This is false only when the snapshot is empty and hasHistory is false, and the sent event
    // receives its negation.
    val hadHistory = !(snapshot.isEmpty() && !hasHistory)
    // Keeps only messages whose numeric id is below serverTurnId.
    val base = if (serverTurnId == null) {
        snapshot
    } else {
        // Non-numeric ids map to Long.MAX_VALUE and are dropped: with serverTurnId 40, ids "12"
        // and "39" stay, while "40" and "pending-3" go.
        snapshot.filter { (it.id.toLongOrNull() ?: Long.MAX_VALUE) < serverTurnId }
    }
    this.messages = base + optimistic
    publishState()

    val turn = try {
        DialogApi(transport, 13.toByte()).postMessage(
            MessageRequest(
                attachments.map { it.id },
                messages.map { PendingRef(it.handleId, it.mimeType, it.fileName) },
                serverTurnId,
                steering,
            ),
            dialogId,
            config,
        ).unwrap()
    } catch (e: Exception) {
        // Restores the full snapshot, including messages the filter removed, and rethrows so the
        // caller sees the failure.
        this.messages = snapshot
        turnActive = false
        publishState()
        throw e
    }

    applyTurn(turn)
    val turnId = turn.id
    // The previous stream job is cancelled before activeStream is replaced.
    tracker.activeStream?.job?.cancel(null)
    val stream = TurnStream(turnId, cursor)
    stream.job = tracker.scope.launch { tracker.followStream(cursor, stream, turnId) }
    tracker.activeStream = stream
    emitEvent(MessageSentEvent(attachments.size, !hadHistory))
    val listener = sentListener
    if (listener != null) {
        eventScope.launch { listener.onMessageSent(hadHistory) }
    }
}

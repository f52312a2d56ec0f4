// What a dialog's repository (Repository2) tells its listeners: a turn started or finished, a message was sent.
package unnamed

/** An event of the dialog's repository, for its listeners and the product analytics. */
sealed interface DialogEvent {
    /** The turn [id] started. */
    data class Started(val id: String) : DialogEvent

    /** The turn [id] finished; [status] is its state in the history, when the history has it. */
    data class Finished(val id: String, val status: TurnState?) : DialogEvent

    /** A message went out with [files] files; [newDialog] when it was the dialog's first. */
    data class MessageSent(val files: Int, val newDialog: Boolean) : DialogEvent
}

/** The message-sent event under the name the send path uses. */
typealias MessageSentEvent = DialogEvent.MessageSent

/** Where the repository's events go besides its own event flow. */
fun interface EventSender {
    fun send(event: DialogEvent)
}

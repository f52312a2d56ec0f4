// StartDialogJob's producer: attaches the session to the dialog's running turn and sends each state it publishes.
package unnamed

import kotlinx.coroutines.channels.ProducerScope

/**
 * [remoteId] is the turn to follow: a session on another turn (or none) resyncs first, which
 * attaches the running turn. A failed call throws (a status as [RequestException]).
 */
class SessionProducer(
    private val remoteId: String,
    private val session: DialogSession,
) : suspend (ProducerScope<ChatState>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<ChatState>) {
        if (session.currentTurnId != remoteId) {
            session.resync()
        }
        session.state.updates.collect { scope.send(it) }
    }
}

/** A call that failed with a status (its [LoadException.error] holds status and body). */
typealias RequestException = LoadException

/** What the user is told of a failed call: the body's text when there is one, else the status line. */
val ErrorInfo.detail: String get() = body ?: "$statusCode $message"

/** A failure to show on the dialog screen, with its text. */
class ErrorEvent(val detail: String) : DialogEvent

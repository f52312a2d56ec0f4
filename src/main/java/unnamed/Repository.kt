// The dialog's repository as the send and start jobs see it: its live session (DialogSession) and the send path's own state.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class Repository(
    val session: DialogSession,
    /** Told after a message went out (whether the dialog had history before it). */
    val sentListener: SentListener? = null,
    /** Where the listener runs. */
    val eventScope: CoroutineScope = session.scope,
) {
    fun interface SentListener {
        suspend fun onMessageSent(hadHistory: Boolean)
    }

    /** The stream that follows the turn a sent message started. */
    class StreamTracker(private val session: DialogSession) {
        val scope: CoroutineScope get() = session.scope
        var activeStream: TurnStream? = null
        val cursorSource = CursorSource(session)

        /**
         * Follows the dialog's events for [turnId]: the session's stream (started when it is not
         * connected) resumes after the last event read, so nothing after [cursor] is missed.
         */
        suspend fun followStream(cursor: Any?, stream: TurnStream, turnId: String) {
            if (!session.isConnected) session.load(null)
            else if (session.currentTurnId != turnId) session.resync()
        }
    }

    /** The id of the last event the session read; [captured] is the one taken before the last send. */
    class CursorSource(private val session: DialogSession) {
        var captured: String? = null

        fun capture(): String? = session.streamCursor.also { captured = it }
    }

    val dialogId: String get() = session.dialogId
    val transport: io.ktor.client.HttpClient get() = session.httpClient
    val config: RequestSpec get() = session.config
    val tracker = StreamTracker(session)

    /** The loaded messages (the session's history). */
    var messages: List<ChatMessage>
        get() = session.messages
        set(value) { session.messages = value }

    /** Whether older pages of history exist. */
    val hasHistory: Boolean get() = session.state.value.hasMore

    /** Set while a message is being sent, until its turn's first part (the repository's turnActive). */
    var turnActive: Boolean
        get() = session.turnActive
        set(value) { session.turnActive = value }

    /** The start job's name for [turnActive]. */
    var busy: Boolean
        get() = turnActive
        set(value) { turnActive = value }

    /** Counter of the optimistic messages' ids ("pending-N"). */
    var pageSize: Int
        get() = session.pageSize
        set(value) { session.pageSize = value }

    private val stateFlow = MutableStateFlow(session.state.value)

    /** The session's state as the start job last collected it. */
    val state: StateFlow<ChatState> = stateFlow.asStateFlow()

    fun publishState() = session.publishState()

    /** The turn the service started for a sent message becomes the live one. */
    fun applyTurn(turn: TurnDto) {
        turnActive = false
        if (turn.queued) {
            // The message waits in the dialog's queue while a turn runs: the queue shows it, not the list.
            messages = messages.filterNot { it.id.startsWith("pending-") }
            session.publishState()
            session.scope.launch { session.refreshQueue() }
            return
        }
        // The turn's stream goes on after the cursor taken before the send, so the turn's events that came before its reply
        // (dropped then, as no turn was current) come again.
        if (session.currentTurnId != turn.id) {
            session.resumeAfter(tracker.cursorSource.captured)
            session.startTurn(turn)
        } else {
            session.publishState()
        }
    }

    /** Tells the repository's listeners and the product analytics (message_sent). */
    fun emitEvent(event: DialogEvent) = session.handleEvent(event)

    /** Attaches the running turn [remoteId] when the session follows another (or none). */
    suspend fun retrieveTurn(remoteId: String) {
        if (session.currentTurnId != remoteId) session.resync()
    }

    suspend fun refresh() = session.refreshHistory()

    fun dispatch(event: DialogEvent) = session.send(event)

    /** A state the session published (StartDialogJob's collector). */
    fun onState(value: ChatState) {
        stateFlow.value = value
    }
}

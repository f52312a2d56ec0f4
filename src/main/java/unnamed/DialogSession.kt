// The chat screen's live dialog: its history, the running turn's live message built from the event stream (EventProcessor), urgent messages, and the calls that load, page, resync and stop it.
package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class DialogSession(
    val dialogId: String,
    val httpClient: io.ktor.client.HttpClient,
    val config: RequestSpec,
    val settings: Settings = Settings(),
) {
    /** Whether the session reloads when the app comes back (EventProcessor's guarded reload). */
    class Settings(val state: StateFlow<Flags> = MutableStateFlow(Flags()))

    data class Flags(val enabled: Boolean = true)

    /** The published state: what the screen shows, as it changes. */
    class State {
        internal val flow = MutableStateFlow(ChatState())
        val updates: StateFlow<ChatState> = flow.asStateFlow()
        val value: ChatState get() = flow.value
    }

    // One thread, so the stream's events and the calls below never change the fields at once.
    private val dispatcher = Dispatchers.Default.limitedParallelism(1)
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
    val tracker = ProductTracker(dialogId, scope, TrackSink(::track), 60.seconds)
    val state = State()
    private val eventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    /** What the session tells the screen besides its state (BlocksUpdated). */
    val events: SharedFlow<Any> = eventChannel.asSharedFlow()

    /** The messages before the live one: the loaded history and what the running turn committed. */
    var messages: List<ChatMessage> = emptyList()
    val previousMessages: List<ChatMessage> get() = messages
    /** The running turn's reply as it streams. */
    var liveMessage: ChatMessage? = null
    var currentTurnId: String? = null
    var isConnected: Boolean = false
    /** Set from the turn's start until its first part arrives. */
    var isStartingTurn: Boolean = false
    /** The id of the last event read. */
    var streamCursor: String? = null
    var turnCompleted: Boolean = false
    /** Urgent messages sent to the running turn that it has not taken up yet (urgent.input removes them). */
    var queuedInputs: List<PendingMessage> = emptyList()
    var attachments: List<PendingMessage>
        get() = queuedInputs
        set(value) { queuedInputs = value }

    private var hasMore = false
    private var loaded = false
    private var blocked = false
    private var stats = Stats()
    private var suggestions = emptyList<String>()
    private var streamJob: Job? = null
    private var finishing = false
    private val exclusive = Mutex()
    private val backoff = Backoff()
    private val eventStream = EventStream(httpClient, config.baseUrl.trimEnd('/') + "/dialogs/" + dialogId + "/events", backoff)

    private fun track(event: ProductEvent) {
        try {
            ProductAnalytics.capture(event.name, event.properties)
        } catch (e: Exception) {
        }
    }

    /** Publishes the state; a completed turn is finished once (history reloaded, live message cleared). */
    fun publish() {
        val live = liveMessage
        val pending = queuedInputs.map {
            ChatMessage(id = "pending-urgent-" + it.id, role = MessageRole.USER, parts = ChatParts.toParts(it.text))
        }
        val block = findPendingBlock(live)
        val status = when {
            currentTurnId == null -> TurnStatusKind.READY
            block != null -> TurnStatusKind.WAITING
            isStartingTurn -> TurnStatusKind.SUBMITTED
            else -> TurnStatusKind.STREAMING
        }
        state.flow.value = ChatState(
            messages = messages + listOfNotNull(live) + pending,
            streamingTurn = live,
            hasMore = hasMore,
            turnStatus = status,
            turnId = currentTurnId,
            pendingBlock = block,
            stats = stats,
            suggestions = suggestions,
            loaded = loaded,
            readOnly = blocked,
        )
        if (turnCompleted && currentTurnId != null && !finishing) {
            finishing = true
            scope.launch { finishTurn() }
        }
    }

    /** Sends something to the screen besides the state. */
    fun send(event: Any) {
        eventChannel.tryEmit(event)
    }

    suspend fun <T> runExclusive(block: suspend () -> T): T = exclusive.withLock { block() }

    /** The turn [turnId] runs: a new, empty live message for it, timed until its first event. */
    fun beginTurn(turnId: String) {
        currentTurnId = turnId
        isStartingTurn = true
        turnCompleted = false
        finishing = false
        liveMessage = ChatMessage(
            id = "turn-$turnId",
            role = MessageRole.ASSISTANT,
            createdAt = System.currentTimeMillis(),
            turnId = turnId,
        )
        tracker.activeTurn?.timeoutJob?.cancel()
        val timing = TurnTiming(turnId, tracker.clock.markNow())
        // A turn with no first event after the stall timeout is reported (turn_stalled).
        timing.timeoutJob = Preconditions.launch(scope, null, null, SuspendLambdaTask(tracker, timing, timing, turnId, null, 23), 3)
        tracker.activeTurn = timing
        publish()
    }

    /** The newest page of history (before == null, which also starts the stream) or the page before [before]. */
    suspend fun load(before: Long?): Unit = withContext(dispatcher) {
        if (before == null) {
            startStream()
            runningTurn()?.let { if (it.id != currentTurnId) beginTurn(it.id) }
            refreshHistory()
            loaded = true
            refreshQueue()
            runCatching { stats = DialogApi(httpClient, 16).fetchStats(dialogId, config).getOrThrow() }
        } else {
            val page = DialogApi(httpClient, 13).fetchHistory(dialogId, 50, before, config).getOrThrow()
            messages = applyStates(page.messages.map { it.toMessage() }, page.turnStatuses, currentTurnId) + messages
            hasMore = page.hasMore
        }
        publish()
    }

    /** The page before the oldest loaded message. */
    suspend fun loadNext(): Unit = withContext(dispatcher) {
        if (hasMore) load(messages.firstOrNull { it.createdAt != null }?.createdAt)
    }

    /** The history again, keeping the live message. */
    suspend fun refreshHistory(): Unit = withContext(dispatcher) {
        val page = DialogApi(httpClient, 13).fetchHistory(dialogId, 50, null, config).getOrThrow()
        val liveId = currentTurnId
        // The running turn's reply is the live message; its stored copy is left out until the turn ends.
        messages = applyStates(page.messages.map { it.toMessage() }, page.turnStatuses, liveId)
            .filter { liveId == null || it.turnId != liveId || it.role == MessageRole.USER }
        hasMore = page.hasMore
        publish()
    }

    /** After missed events: the history and the running turn as the service has them now. */
    suspend fun resync(): Unit = withContext(dispatcher) {
        val running = runningTurn()
        if (running == null) {
            if (currentTurnId != null) endTurn()
            else refreshHistory()
        } else {
            if (running.id != currentTurnId) beginTurn(running.id)
            refreshHistory()
        }
    }

    suspend fun reload() = resync()

    /** The service halted the session: the turn ends where it is. */
    suspend fun halt(): Unit = withContext(dispatcher) {
        if (currentTurnId != null) endTurn() else refreshHistory()
    }

    /** The account can't run turns: the dialog is read-only. */
    fun block() {
        blocked = true
        publish()
    }

    /** Stops following the dialog and forgets its state. */
    fun clear() {
        streamJob = null
        scope.coroutineContext[Job]?.cancelChildren()
        messages = emptyList()
        liveMessage = null
        currentTurnId = null
        queuedInputs = emptyList()
        isConnected = false
        isStartingTurn = false
        turnCompleted = false
        finishing = false
        loaded = false
        hasMore = false
        publish()
    }

    private suspend fun finishTurn() {
        endTurn()
        runCatching { stats = DialogApi(httpClient, 16).fetchStats(dialogId, config).getOrThrow() }
        runCatching { suggestions = DialogApi(httpClient, 11).fetchSuggestions(dialogId, config).getOrThrow() }
        refreshQueue()
        publish()
    }

    /** The turn is over: its reply is read back from the history before the live message goes, so it never vanishes. */
    private suspend fun endTurn() {
        val page = try {
            DialogApi(httpClient, 13).fetchHistory(dialogId, 50, null, config).getOrThrow()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        currentTurnId = null
        liveMessage = null
        isStartingTurn = false
        turnCompleted = false
        finishing = false
        queuedInputs = emptyList()
        tracker.activeTurn?.timeoutJob?.cancel()
        tracker.activeTurn = null
        if (page != null) {
            messages = applyStates(page.messages.map { it.toMessage() }, page.turnStatuses, null)
            hasMore = page.hasMore
        }
        publish()
    }

    /** GET /dialogs/{id}/turns/running; null when none runs (404) or it can't be read. */
    private suspend fun runningTurn(): TurnDto? = try {
        val response = httpClient.get(config.baseUrl.trimEnd('/') + "/dialogs/" + dialogId + "/turns/running") {
            header("Accept", "application/json")
            config.headers.forEach { (key, value) ->
                headers.remove(key)
                headers.append(key, value)
            }
        }
        if (response.status.value == 200) response.body<TurnDto>() else null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    private fun startStream() {
        if (streamJob?.isActive == true) return
        val processor = EventProcessor(this)
        // The collector subscribes before the stream connects, so no signal is missed; it yields after each signal, so a
        // turn that a signal begins (EventProcessor launches beginTurn) is current before the turn's next events come.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { eventStream.signals.collect { processor.process(it); yield() } }
        streamJob = scope.launch { eventStream.stream() }
    }

    /** The dialog's queue: messages sent while a turn runs, waiting their turn. */
    val queue = MutableStateFlow(QueueDto())

    /** The queue as the service has it now (kept as it was when it can't be read). */
    suspend fun refreshQueue() {
        runCatching { queue.value = DialogApi(httpClient).fetchQueue(dialogId, config).getOrThrow() }
    }

    private fun queued(result: ApiResult<QueueDto>): QueueDto = result.getOrThrow().also { queue.value = it }

    /** Stops the turn [turnId] (the current one when blank); the queue pauses. */
    suspend fun stopCommand(turnId: String): Any? {
        val id = turnId.ifBlank { currentTurnId ?: return null }
        val turn = DialogApi(httpClient).stopTurn(dialogId, id, config).getOrThrow()
        runCatching { queue.value = DialogApi(httpClient).fetchQueue(dialogId, config).getOrThrow() }
        return turn
    }

    suspend fun editQueued(item: QueuedMessageDto, text: String): QueueDto = queued(DialogApi(httpClient).editQueued(dialogId, item.id, text, config))

    suspend fun deleteQueued(itemId: String): QueueDto = queued(DialogApi(httpClient).deleteQueued(dialogId, itemId, config))

    suspend fun moveQueued(itemId: String, position: Int): QueueDto = queued(DialogApi(httpClient).moveQueued(dialogId, itemId, position, config))

    suspend fun clearQueue(): QueueDto = queued(DialogApi(httpClient).clearQueue(dialogId, config))

    suspend fun resumeQueue(): QueueDto = queued(DialogApi(httpClient).resumeQueue(dialogId, config))

    companion object {
        /** An urgent message's body: its text, and the uploads and attachments sent with it. */
        @JvmStatic
        fun toPayload(text: String, files: List<*>, attachments: List<*>): MessageRequest = MessageRequest(
            attachments.map { if (it is PendingAttachment) it.id else it.toString() },
            files.map { it as? PendingRef ?: PendingRef(it.toString(), null, null) },
            null,
            text,
        )
    }
}

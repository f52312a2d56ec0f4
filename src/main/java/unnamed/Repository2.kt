package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The name the dialog's first-commit callers (EventProcessor, ActionContinuation, the screen's effects) give it. */
typealias DialogSession = Repository2

/**
 * A dialog's repository, one per dialog screen (DialogViewModel): its history, the running turn as the event stream
 * builds it (EventProcessor), urgent messages, the queue, and the product events of its turns.
 */
class Repository2(
    val dialogId: String,
    val httpClient: HttpClient,
    val config: RequestSpec,
    private val analytics: Analytics?,
    private val eventSender: EventSender,
) {
    private val backoff = Backoff()
    private val refreshDelay: Duration = 15.seconds
    /**
     * One thread at a time, so coroutines launched in scope never mutate the plain vars below
     * concurrently.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)

    // Child scope with its own supervisor, confined to the single-threaded dispatcher
    val scope: CoroutineScope = CoroutineScope(SupervisorJob()).coroutineContext.let { parent ->
        CoroutineScope(parent + SupervisorJob(parent[Job]) + dispatcher)
    }
    private val eventStream = EventStream(
        httpClient,
        config.baseUrl.trimEnd('/') + "/dialogs/" + dialogId + "/events",
        backoff,
    )
    val tracker = ProductTracker(dialogId, scope, ::track, 60.seconds)
    val state = MutableStateFlow(ChatState())
    val stateFlow: StateFlow<ChatState> = state.asStateFlow()
    /**
     * handleEvent uses tryEmit, so when 64 events are already buffered for a slow collector, the
     * new one is dropped instead of suspending. With no collector and no replay, events are lost.
     */
    private val eventChannel = MutableSharedFlow<DialogEvent>(extraBufferCapacity = 64)
    val eventFlow: SharedFlow<DialogEvent> = eventChannel.asSharedFlow()

    var messages = emptyList<ChatMessage>()
    var previousMessages = emptyList<ChatMessage>()
    private var turnStatuses = mapOf<String, TurnState>()
    var currentTurn: ChatMessage? = null
    var currentTurnId: String? = null
    var turnActive = false
    private var failed = false
    private var lastMessageTime: Long? = null
    private var hasMore = false
    private var loaded = false
    private var timeOffset: Long? = null
    private var stats = Stats()
    private var costModel: HistoryCostModel? = null
    private var readOnly = false
    var attachments = emptyList<PendingMessage>()
    private var dialogSuggestions = emptyList<String>()
    private var dialogSuggestionsJob: Job? = null
    private var saveJob: Job? = null
    var pageSize = 0
    private var responseId: String? = null

    private var closed = false

    suspend fun <T> withDispatcher(block: suspend () -> T): T = withContext(dispatcher) { block() }

    /**
     * Runs only when analytics was supplied. Any failure is swallowed so event handling continues.
     */
    private fun track(event: ProductEvent) {
        try {
            if (analytics != null) {
                ProductAnalytics.capture(event = event.name, properties = event.properties)
            }
        } catch (e: Exception) {
        }
    }

    private suspend fun loadStats() {
        stats = DialogApi(httpClient, 16).fetchStats(dialogId, config).getOrThrow()
        publishState()
    }

    private suspend fun loadSuggestions() {
        dialogSuggestionsJob?.cancel()
        dialogSuggestions = DialogApi(httpClient, 11).fetchSuggestions(dialogId, config).getOrThrow()
        publishState()
        scheduleSuggestions()
    }

    fun publishState() {
        val pt = currentTurn
        val bubble = if (failed) {
            null
        } else {
            findPendingBlock(pt)
        }
        // Order matters: while turnActive is set, the status stays SUBMITTED even after
        // currentTurn exists. STREAMING is reached only with a turn present and turnActive
        // cleared.
        val turnStatusKind = when {
            pt == null && !turnActive -> TurnStatusKind.READY
            turnActive -> TurnStatusKind.SUBMITTED
            else -> TurnStatusKind.STREAMING
        }
        // While a turn streams, previousMessages and the streaming turn are appended after the
        // stored history.
        val snap = ChatState(
            messages = if (pt == null) messages else (messages + previousMessages + pt),
            streamingTurn = pt,
            hasMore = hasMore,
            turnStatus = if (failed && currentTurnId != null) {
                TurnStatusKind.STOPPING
            } else if (bubble != null) {
                TurnStatusKind.WAITING
            } else {
                turnStatusKind
            },
            turnId = currentTurnId,
            costModel = costModel,
            ptDurationMs = timeOffset?.let { it + (pt?.cost?.spentMicros ?: 0L) },
            pendingBlock = bubble,
            stats = stats,
            attachments = attachments,
            suggestions = dialogSuggestions,
            loaded = loaded,
            readOnly = readOnly,
            startedAt = if (pt != null) turnStartedAt else null,
            queue = queue.value,
        )
        state.value = snap
    }

    private fun scheduleSuggestions() {
        dialogSuggestionsJob?.cancel()
        // loadSuggestions calls back here, so fetching repeats while the last result is non-empty
        // and the repository is not closed. An empty result ends the cycle.
        dialogSuggestionsJob = if (dialogSuggestions.isNotEmpty() && !closed) {
            scope.launch { loadSuggestions() }
        } else {
            null
        }
    }

    private suspend fun fetchRunningTurn(): TurnDto? {
        val response = httpClient.get(config.baseUrl.trimEnd('/') + "/dialogs/" + dialogId + "/turns/running")
        // 404 means no running turn and yields null instead of an error.
        if (response.status == HttpStatusCode.NotFound) {
            return null
        }
        if (response.status.isSuccess()) {
            return response.body<TurnDto?>()
        }
        val code = response.status.value
        val description = response.status.description
        val body = response.bodyAsText()
        // A blank body is passed as null.
        throw ApiException(ApiError(description, code, body.takeIf { it.isNotBlank() }))
    }

    private fun startStream(url: String) {
        // Only one stream job exists at a time.
        saveJob?.cancel()
        saveJob = scope.launch {
            try {
                eventStream.stream(url)
            } catch (e: EventStreamStatusException) {
                Log.w("Dialog", "The dialog's events ended", e)
            }
        }
    }

    private fun applySnapshot(d: HistoryDto, scorePath: String?) {
        turnStatuses = d.turnStatuses
        val tState = if (scorePath != null) d.turnStatuses[scorePath] else null
        val spentMicros = tState?.cost?.spentMicros ?: 0L
        // With no scorePath, or no state for it, spentMicros is 0 and the offset equals
        // serverTime. Example: serverTime 10000 and spent 2000 give 8000. If the turn later
        // reports 3000 spent, ptDurationMs is 11000.
        timeOffset = d.serverTime - spentMicros
        val turn = currentTurn
        // Fills the cost only on a turn that has none. In the merge, the turn's own metadata keys
        // override the snapshot's on collision.
        if (tState != null && turn != null && turn.cost == null && spentMicros > 0L) {
            currentTurn = turn.copy(
                cost = TurnState.Cost(emptyList(), spentMicros),
                metadata = tState.metadata + turn.metadata,
            )
        }
        val converted = d.messages.map { it.toMessage() }
        messages = applyStates(converted, turnStatuses, scorePath)
        hasMore = d.hasMore
        lastMessageTime = d.messages.lastOrNull()?.time
        loaded = true
        publishState()
    }

    private suspend fun loadHistory(before: Long?): HistoryDto {
        return DialogApi(httpClient, 13).fetchHistory(dialogId, 50, before, config).getOrThrow()
    }

    suspend fun processPendingTurn() {
        val scorePath = currentTurnId ?: return
        val history = callWithRetry { loadHistory(null) }
        // If the current turn changed while the retried load was running, only the Finished event
        // for the awaited turn is reported, and the newer turn's state is left untouched.
        if (currentTurnId != scorePath) {
            handleEvent(DialogEvent.Finished(scorePath, history.turnStatuses[scorePath]))
            return
        }
        finishTurn(history)
    }

    private fun finishTurn(history: HistoryDto) {
        // Captured before the fields are cleared, so Finished can still be emitted for it
        // afterwards.
        val finishedTurnId = currentTurnId
        applySnapshot(history, null)
        currentTurn = null
        previousMessages = emptyList()
        attachments = emptyList()
        currentTurnId = null
        failed = false
        costModel = null
        turnActive = false
        publishState()
        if (finishedTurnId != null) {
            handleEvent(DialogEvent.Finished(finishedTurnId, history.turnStatuses[finishedTurnId]))
        }
        // Stats and suggestions reload independently, and their failures are discarded.
        scope.launch { runCatching { loadStats() } }
        scope.launch { runCatching { loadSuggestions() } }
    }

    fun startTurn(turn: TurnDto) {
        timeTurn(turn.id)
        currentTurnId = turn.id
        // A turn that already carries an error starts as failed, so publishState shows STOPPING
        // and no pending block.
        failed = turn.error != null
        costModel = turn.costModel
        currentTurn = ChatMessage(
            id = "turn-" + turn.id,
            role = MessageRole.ASSISTANT,
            blocks = emptyList(),
            turnId = turn.id,
        )
        previousMessages = emptyList()
        turnActive = true
        publishState()
        handleEvent(DialogEvent.Started(turn.id))

        val url = turn.wsUrl!!
        responseId = url
        if (!closed) {
            startStream(url)
        }
    }

    private fun applyRefresh(d: HistoryDto) = applySnapshot(d, currentTurnId)

    fun handleEvent(event: DialogEvent) {
        eventChannel.tryEmit(event)
        val tracking: ProductEvent? = when (event) {
            is DialogEvent.MessageSent -> {
                ProductEvent(
                    "message_sent",
                    mapOf(
                        "new_dialog" to event.newDialog,
                        "files" to event.files,
                    ),
                )
            }

            is DialogEvent.Finished -> {
                val ed = event.status
                if (ed != null) {
                    ProductEvent(
                        "turn_ended",
                        buildMap<String, Any> {
                            put("status", ed.kind.value)
                            ed.error?.let { put("error", it) }
                            put("spent_micros", ed.cost?.spentMicros ?: 0L)
                            val finishedAt = ed.finishedAt
                            if (finishedAt != null) {
                                // Whole seconds: 2499 ms gives 2, 2500 ms gives 3.
                                put("seconds", ((finishedAt - ed.startedAt).inWholeMilliseconds / 1000.0).roundToLong())
                            }
                        },
                    )
                } else {
                    null
                }
            }

            else -> null
        }
        // Untracked events still went to eventFlow above.
        if (tracking == null) return
        var productEvent: ProductEvent = tracking
        if (event is DialogEvent.Finished) {
            val correlationId = event.id
            var firstEvent: Map<String, Any?> = emptyMap()
            // Only a pending entry for this same turn is consumed. Its timeout is cancelled and
            // the entry cleared, so it is reported once. An entry for another turn is left alone.
            val pending = tracker.pending?.takeIf { it.turnId == correlationId }
            if (pending != null) {
                pending.timeoutJob?.cancel()
                tracker.pending = null
                val firstEventDelay = pending.firstEventDelay
                if (firstEventDelay != null) {
                    // Tenths of a second: 1234 ms gives 12.34, rounded to 12, then 1.2. 1250 ms
                    // rounds up to 1.3.
                    firstEvent = mapOf(
                        "first_event_seconds" to (firstEventDelay.inWholeMilliseconds / 100.0).roundToLong() / 10.0,
                    )
                }
            }
            if (firstEvent.isNotEmpty()) {
                productEvent = ProductEvent(productEvent.name, productEvent.properties + firstEvent)
            }
        }
        track(productEvent)
    }

    suspend fun lookupValid(scorePath: String) {
        val turn = runCatching { fetchRunningTurn() }.getOrNull()
        // Returns quietly on a fetch error, when nothing is running, when a different turn runs,
        // or when this turn is already current. The last case keeps the stream from being
        // restarted.
        if (turn == null || turn.id != scorePath || currentTurnId == scorePath) {
            return
        }
        startTurn(turn)
        // A failed history refresh is ignored; the turn has already started.
        runCatching { applyRefresh(loadHistory(null)) }
    }

    /**
     * Retries without limit until the block succeeds, waiting backoff.delayFor(attempt) between
     * tries. CancellationException is itself an Exception, so it must be caught first and
     * rethrown, or cancelling the caller would be swallowed and the loop would retry forever.
     */
    private suspend fun <T> callWithRetry(block: suspend () -> T): T {
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                delay(backoff.delayFor(attempt++))
            }
        }
    }

    /** Whether the repository reloads when the app comes back (EventProcessor's guarded reload). */
    class Settings(val state: StateFlow<Flags> = MutableStateFlow(Flags()))

    data class Flags(val enabled: Boolean = true)

    val settings = Settings()

    /** The events the screen hears besides the state (BlocksUpdated, the turns' starts and ends). */
    val events: SharedFlow<DialogEvent> get() = eventFlow

    /** The running turn's reply as the stream builds it, under EventProcessor's name. */
    var liveMessage: ChatMessage?
        get() = currentTurn
        set(value) { currentTurn = value }

    /** Set from the turn's start until its first part arrives. */
    var isStartingTurn: Boolean
        get() = turnActive
        set(value) { turnActive = value }

    /** Urgent messages sent to the running turn that it has not taken up yet (urgent.input removes them). */
    var queuedInputs: List<PendingMessage>
        get() = attachments
        set(value) { attachments = value }

    var isConnected: Boolean = false
    /** The id of the last event read. */
    var streamCursor: String? = null
    var turnCompleted: Boolean = false
    private var finishing = false
    /** When this screen saw the running turn start (its progress row counts from it). */
    private var turnStartedAt: Long? = null
    private var following: Job? = null
    private val exclusive = Mutex()
    private val eventsUrl = config.baseUrl.trimEnd('/') + "/dialogs/" + dialogId + "/events"

    /** Publishes the state; a completed turn is finished once, from the history (processPendingTurn). */
    fun publish() {
        publishState()
        if (turnCompleted && currentTurnId != null && !finishing) {
            finishing = true
            scope.launch {
                try {
                    processPendingTurn()
                } finally {
                    finishing = false
                    turnCompleted = false
                    tracker.activeTurn?.timeoutJob?.cancel()
                    tracker.activeTurn = null
                }
            }
        }
    }

    /** The next connection of the stream goes on after [cursor]. */
    fun resumeAfter(cursor: String?) {
        eventStream.lastEventId = cursor
    }

    fun send(event: DialogEvent) {
        eventChannel.tryEmit(event)
    }

    suspend fun <T> runExclusive(block: suspend () -> T): T = exclusive.withLock { block() }

    /** A turn the stream started: it becomes the running one when the service runs it (lookupValid). */
    suspend fun beginTurn(turnId: String) = lookupValid(turnId)

    /** The turn [turnId] is timed until its first event; one with none after the stall timeout is reported (turn_stalled). */
    private fun timeTurn(turnId: String) {
        turnStartedAt = System.currentTimeMillis()
        tracker.activeTurn?.timeoutJob?.cancel()
        val timing = TurnTiming(turnId, tracker.clock.markNow())
        timing.timeoutJob = Preconditions.launch(scope, null, null, SuspendLambdaTask(tracker, timing, timing, turnId, null, 23), 3)
        tracker.activeTurn = timing
    }

    /** The newest page of history (before == null, which also follows the dialog's events) or the page before [before]. */
    suspend fun load(before: Long?): Unit = withDispatcher {
        if (before == null) {
            follow()
            fetchRunningTurn()?.let { if (it.id != currentTurnId) startTurn(it) }
            applyRefresh(loadHistory(null))
            refreshQueue()
            runCatching { loadStats() }
        } else {
            val page = loadHistory(before)
            messages = applyStates(page.messages.map { it.toMessage() }, page.turnStatuses, currentTurnId) + messages
            hasMore = page.hasMore
        }
        publish()
    }

    /** The page before the oldest loaded message. */
    suspend fun loadNext(): Unit = withDispatcher {
        if (hasMore) load(messages.firstOrNull { it.createdAt != null }?.createdAt)
    }

    /** The history again, keeping the running turn. */
    suspend fun refreshHistory(): Unit = withDispatcher { applyRefresh(loadHistory(null)) }

    /** After missed events: the history and the running turn as the service has them now. */
    suspend fun resync(): Unit = withDispatcher {
        val running = runCatching { fetchRunningTurn() }.getOrNull()
        when {
            running != null -> {
                if (running.id != currentTurnId) startTurn(running)
                applyRefresh(loadHistory(null))
            }
            currentTurnId != null -> processPendingTurn()
            else -> applyRefresh(loadHistory(null))
        }
    }

    suspend fun reload() = resync()

    /** The service halted the dialog: the turn ends where it is. */
    suspend fun halt(): Unit = withDispatcher {
        if (currentTurnId != null) processPendingTurn() else applyRefresh(loadHistory(null))
    }

    /** The account can't run turns: the dialog is read-only. */
    fun block() {
        readOnly = true
        publishState()
    }

    /** Stops following the dialog and forgets its state. */
    fun clear() {
        following = null
        saveJob = null
        scope.coroutineContext[Job]?.cancelChildren()
        messages = emptyList()
        currentTurn = null
        currentTurnId = null
        attachments = emptyList()
        isConnected = false
        turnActive = false
        turnCompleted = false
        finishing = false
        loaded = false
        hasMore = false
        publishState()
    }

    /**
     * Follows the dialog's events: the collector subscribes before the stream connects, so no signal is missed, and yields
     * after each, so a turn that a signal begins is current before the turn's next events come. A stream the service
     * refuses (a 4xx: signed out, the dialog gone) ends the following.
     */
    private fun follow() {
        if (following?.isActive == true) return
        val processor = EventProcessor(this)
        following = scope.launch(start = CoroutineStart.UNDISPATCHED) { eventStream.signals.collect { processor.process(it); yield() } }
        startStream(eventsUrl)
    }

    /** The dialog's queue: messages sent while a turn runs, waiting their turn. */
    val queue = MutableStateFlow(QueueDto())

    /** The queue as the service has it now (kept as it was when it can't be read). */
    suspend fun refreshQueue() {
        runCatching { queued(DialogApi(httpClient).fetchQueue(dialogId, config)) }
    }

    /** The queue the service answered with, published with the state. */
    private suspend fun queued(result: ApiResult<QueueDto>): QueueDto = result.getOrThrow().also {
        withDispatcher {
            queue.value = it
            publishState()
        }
    }

    /** Stops the turn [turnId] (the current one when blank; ItemRemovalCoroutine's cancel); the queue pauses. */
    suspend fun stopCommand(turnId: String): Any? {
        val id = turnId.ifBlank { currentTurnId ?: return null }
        withDispatcher { ItemRemovalCoroutine(this, id, 2)() }
        refreshQueue()
        return id
    }

    suspend fun editQueued(item: QueuedMessageDto, text: String): QueueDto = queued(DialogApi(httpClient).editQueued(dialogId, item.id, text, config))

    /** Drops the queued message [itemId] (ItemRemovalCoroutine kind 0). */
    suspend fun deleteQueued(itemId: String): QueueDto = withDispatcher { ItemRemovalCoroutine(this, itemId, 0)(); queue.value }

    /** The names the dialog's part ItemRemovalCoroutine gives its members: the queue, the running turn, the client. */
    val dialogs get() = httpClient
    val accountId get() = dialogId
    val requestSpec get() = config
    var listState: QueueDto
        get() = queue.value
        set(value) { queue.value = value }
    var pendingItems: List<QueuedMessageDto>
        get() = queue.value.items
        set(value) { queue.value = queue.value.copy(items = value) }
    val activeTaskId get() = currentTurnId
    var taskRunning by this::turnActive

    /** Moves the queued message [itemId] one place towards [position]: ListMoveTask kind 3 up, kind 4 down. */
    suspend fun moveQueued(itemId: String, position: Int): QueueDto {
        val kind = if (position < queue.value.items.indexOfFirst { it.id == itemId }) 3 else 4
        runFrame(ListMoveTask(this, itemId, null, kind.toByte()))
        return queue.value
    }

    /** Runs a first-commit merged body (its frames take kj0 completions) from suspend code. */
    private suspend fun runFrame(block: Function1<kj0, Any?>): Any? = suspendCoroutineUninterceptedOrReturn { block(kj0.of(it)) }

    /** ListMoveTask's names: the client, the request's spec; its move one place, and its update that reads the queue again. */
    val client get() = httpClient
    val clientInfo get() = config

    @Suppress("UNCHECKED_CAST")
    fun move(itemId: String, direction: MoveDirection, options: MoveOptions, x: Any?, continuation: Continuation<*>): Any? =
        suspend { queued(DialogApi(httpClient).moveQueued(dialogId, itemId, QueueMoveRequest(direction = direction), config)) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    @Suppress("UNCHECKED_CAST")
    fun updateDialog(itemId: String, x: Any?, block: Function1<kj0, Any?>, continuation: Continuation<*>): Any? =
        suspend { runFrame(block); refreshQueue() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** FileDownloadTask's names: the running turn its message goes to, and its wrapper (the client carries the sign-in). */
    val sessionId get() = currentTurnId

    @Suppress("UNCHECKED_CAST")
    fun runAuthorized(block: Function1<kj0, Any?>, continuation: Continuation<*>): Any? =
        suspend { runFrame(block) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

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

        fun buildTurnRequest(
            text: String,
            files: List<UploadedFile>,
            attachments: List<Attachment>,
        ): TurnRequestDto {
            val fileIds = files.map { it.id }
            val attachmentDtos = attachments.map { AttachmentDto(it.size, it.name, it.id) }
            return TurnRequestDto(fileIds, attachmentDtos, text)
        }
    }
}

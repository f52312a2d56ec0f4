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

class Repository2(
    private val dialogId: String,
    private val httpClient: HttpClient,
    private val config: RequestSpec,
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
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob()).coroutineContext.let { parent ->
        CoroutineScope(parent + SupervisorJob(parent[Job]) + dispatcher)
    }
    private val eventStream = EventStream(
        httpClient,
        config.baseUrl.trimEnd('/') + "/dialogs/" + dialogId + "/events",
        backoff,
    )
    private val tracker = ProductTracker(dialogId, scope, ::track, 60.seconds)
    private val state = MutableStateFlow(ChatState())
    val stateFlow: StateFlow<ChatState> = state.asStateFlow()
    /**
     * handleEvent uses tryEmit, so when 64 events are already buffered for a slow collector, the
     * new one is dropped instead of suspending. With no collector and no replay, events are lost.
     */
    private val eventChannel = MutableSharedFlow<DialogEvent>(extraBufferCapacity = 64)
    val eventFlow: SharedFlow<DialogEvent> = eventChannel.asSharedFlow()

    private var messages = emptyList<ChatMessage>()
    private var previousMessages = emptyList<ChatMessage>()
    private var turnStatuses = mapOf<String, TurnState>()
    private var currentTurn: ChatMessage? = null
    private var currentTurnId: String? = null
    private var turnActive = false
    private var failed = false
    private var lastMessageTime: Long? = null
    private var hasMore = false
    private var loaded = false
    private var timeOffset: Long? = null
    private var stats = Stats()
    private var costModel: HistoryCostModel? = null
    private var readOnly = false
    private var attachments = emptyList<Attachment>()
    private var dialogSuggestions = emptyList<String>()
    private var dialogSuggestionsJob: Job? = null
    private var saveJob: Job? = null
    private var pageSize = 0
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

    private fun publishState() {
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
            eventStream.stream(url)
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

    private fun startTurn(turn: TurnDto) {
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

    private fun handleEvent(event: DialogEvent) {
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

    companion object {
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

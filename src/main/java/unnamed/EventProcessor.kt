/*
 * Applies streamed chat signals to a DialogSession's live message and connection state, then
 * publishes the session. The private mode picks how process reads its argument: mode 0 casts it to
 * a StreamSignal, and any other mode casts it to Boolean and runs runGuarded. Envelope events
 * store the stream cursor and extract a turn id. They then either launch session work (halt,
 * block, beginning a turn, resync, history refresh) or rebuild the live message's parts on a
 * mutable copy. Connect and disconnect signals flip isConnected and keep an offline mark in the
 * tracker for a reconnect metric.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.roundToLong
import kotlinx.coroutines.launch

class EventProcessor private constructor(
    private val mode: Byte,
    private val session: DialogSession,
) : EventHandler {
    /**
     * The single-argument constructor selects mode 0, so process expects StreamSignal events.
     */
    public constructor(session: DialogSession) : this(0, session)
    /**
     * The scope argument is not stored; this constructor only selects mode 1, where process casts
     * every event to Boolean.
     */
    public constructor(session: DialogSession, scope: SessionScope) : this(1, session)

    public override suspend fun process(event: Any?) {
        val signal = when (mode) {
            // In mode 0, an event that is not a StreamSignal throws ClassCastException from this
            // cast.
            0.toByte() -> event as StreamSignal
            else -> return runGuarded(event as Boolean)
        }
        val tracker = session.tracker

        // Assigned only in the EventEnvelope branch; every other branch returns, so the code after
        // this when always sees it assigned.
        val inner: ChatEvent
        val id: String? = when (signal) {
            is EventEnvelope -> {
                // The cursor is stored before dispatch, so halt and block events advance it too.
                session.streamCursor = signal.cursor
                inner = signal.event
                // Each case yields the event's turn id; RawEvent reads its "turnId" field, where a
                // missing field or a JSON null gives null.
                when (inner) {
                    is HaltEvent -> {
                        // Halt and block are launched without waiting and skip the turn timing and
                        // part updates below.
                        session.scope.launch { session.halt() }
                        return
                    }

                    is BlockedEvent -> {
                        session.scope.launch { session.block() }
                        return
                    }

                    is TurnStartedEvent -> inner.turnId
                    is ProgressStartedEvent -> inner.turnId
                    is ProgressEndedEvent -> inner.turnId
                    is TextDeltaEvent -> inner.turnId
                    is ToolCallStartedEvent -> inner.turnId
                    is ToolResultEvent -> inner.turnId
                    is PartsRemovedEvent -> inner.turnId
                    is FileAttachedEvent -> inner.turnId
                    is ToolFinishedEvent -> inner.turnId
                    is BlockAddedEvent -> inner.turnId
                    is BlockStatusEvent -> inner.turnId
                    is TurnUsageEvent -> inner.turnId
                    is TurnCompletedEvent -> inner.turnId
                    is HistoryChangedEvent -> inner.turnId
                    is HistoryClearedEvent -> inner.turnId
                    is HistoryReplacedEvent -> inner.turnId
                    is UrgentInputEvent -> inner.turnId
                    is RawEvent -> inner.fields["turnId"]
                        ?.toScalar()
                        ?.let { if (it is JsonNullValue) null else it.content }
                }
            }

            StreamConnected -> {
                session.isConnected = true
                // The pending mark is cleared before tracking, so a second connect signal reports
                // nothing.
                tracker.offlineSince?.let { (turnId, offlineMark) ->
                    tracker.offlineSince = null
                    // Rounds to tenths of a second, for example 12345 ms gives 123.45, rounded to
                    // 123, then 12.3.
                    val offlineSeconds =
                        (offlineMark.elapsedNow().inWholeMilliseconds / 100.0).roundToLong() / 10.0
                    tracker.sink.track(
                        tracker.event(
                            "stream_reconnected", turnId,
                            Pair("offline_seconds", offlineSeconds)
                        )
                    )
                }
                session.publish()
                return
            }

            StreamDisconnected -> {
                session.isConnected = false
                // Only the first disconnect with a current turn sets the mark, so repeated
                // disconnects keep the earliest time.
                if (tracker.offlineSince == null) session.currentTurnId?.let { turnId ->
                    tracker.offlineSince = turnId to tracker.clock.markNow()
                }
                session.publish()
                return
            }

            StreamReset -> {
                // A reset hands off to resync asynchronously and leaves the live message
                // untouched.
                session.scope.launch { session.resync() }
                return
            }
        }

        // The first event for the active turn stores the elapsed time since the start mark in the
        // third slot and cancels the fourth; later events find the third slot set and skip this.
        val activeTurn = tracker.activeTurn
        if (activeTurn != null && activeTurn.first == id && activeTurn.third == null) {
            activeTurn.third = activeTurn.second.elapsedNow()
            activeTurn.fourth?.cancel(null)
        }

        // A start event for another turn launches beginTurn and returns; while isStartingTurn is
        // set, which is cleared below once the live message has parts, no further launch happens.
        if (inner is TurnStartedEvent && id != null
            && id != session.currentTurnId && !session.isStartingTurn
        ) {
            session.scope.launch { session.beginTurn(id) }
            return
        }

        val turnId = session.currentTurnId
        var msg = session.liveMessage
        // Events for other turns, or with no live message, are dropped; a null id passes only when
        // the current turn id is also null.
        if (id != turnId || msg == null) return

        // Parts are edited on a copy and stored through msg.copy, so the session's message changes
        // only when liveMessage is reassigned below.
        val parts = msg.parts.toMutableList()
        msg = when (inner) {
            is ToolCallStartedEvent -> {
                ChatParts.upsertToolCall(
                    parts, inner.payload.callId, inner.payload.name, inner.payload.arguments
                )
                msg.copy(parts = parts)
            }

            is ToolResultEvent -> {
                val result = inner.payload
                // Only a string scalar output is passed on; other outputs and JSON null become
                // null, and a null isError counts as false.
                val output = (result.output as? JsonScalar)
                    ?.takeIf { it.isString }
                    ?.let { if (it is JsonNullValue) null else it.content }
                ChatParts.applyToolResult(parts, result.callId, result.name, output, result.isError == true)
                msg.copy(parts = parts)
            }

            is BlockAddedEvent -> {
                val bid = inner.payload.blockId
                // A block id already present is ignored, so a replayed add event does not create a
                // second block.
                if (parts.none { it is BlockKind && it.id == bid })
                    parts.add(BlockKind(bid, inner.payload.items, null, null))
                msg.copy(parts = parts)
            }

            is BlockStatusEvent -> {
                val msgBid = inner.payload.blockId
                val target = parts.indexOfFirst { it is BlockKind && it.id == msgBid }
                // A status for an unknown block leaves the message unchanged, though it is still
                // reassigned and published below.
                if (target == -1) {
                    msg
                } else {
                    val prev = parts[target] as BlockKind
                    // Status keys not found in BlockState.byKey map to UNRECOGNIZED instead of
                    // failing.
                    val state = BlockState.byKey[inner.payload.status.key] ?: BlockState.UNRECOGNIZED
                    parts[target] = BlockKind(prev.id, prev.items, state, inner.payload.metadata)
                    msg.copy(parts = parts)
                }
            }

            is TextDeltaEvent -> {
                val chunkTurnId = inner.payload.index
                val text = inner.payload.text
                val last = parts.lastOrNull()
                // A delta with the same index as the last text part is merged into it; otherwise a
                // new part starts, so deltas (0,"He"), (0,"llo"), (1,"!") give parts "Hello" and
                // "!".
                if (last is TextChatPart && last.index == chunkTurnId)
                    parts[parts.size - 1] = TextChatPart(last.index, Strings.append(last.text, text))
                else
                    parts.add(TextChatPart(chunkTurnId, text))
                msg.copy(parts = parts)
            }

            is ToolFinishedEvent -> {
                // The tool call is upserted with null arguments, and the outcome is keyed by call
                // id, replacing any earlier outcome for that call.
                ChatParts.upsertToolCall(parts, inner.payload.callId, inner.payload.name, null)
                val outcome = ToolOutcome(inner.payload.exitCode, inner.payload.output)

                val newSummaries =
                    if (msg.toolOutcomes.isEmpty()) mapOf(inner.payload.callId to outcome)
                    else msg.toolOutcomes.toMutableMap().apply { put(inner.payload.callId, outcome) }

                msg.copy(parts = parts, toolOutcomes = newSummaries)
            }

            is FileAttachedEvent -> {
                // Attachments are deduplicated by file id.
                if (parts.none { it is ImageChatPart && it.id == inner.payload.file.id })
                    parts.add(
                        ImageChatPart(
                            inner.payload.file.id,
                            inner.payload.file.name,
                            inner.payload.file.type,
                            inner.payload.file.size,
                            inner.payload.file.uri
                        )
                    )
                msg.copy(parts = parts)
            }

            is UrgentInputEvent -> {
                val uI = session.messages
                // The urgent input leaves the queue by id in every case, even when nothing else
                // changes.
                val filtered = session.queuedInputs.filter { it.id != inner.payload.id }
                // Moves the live message into the history and appends the urgent input as a user message.
                val split = when (val draft = msg.createdAt) {
                    // Without a createdAt on the live message, history and live message stay as
                    // they are.
                    null -> ConversationState(msg, uI)
                    else -> {
                        val urgentId = inner.payload.id
                        val text = inner.payload.content
                        // The "urgent-" id guard makes a repeated event a no-op. A non-empty live
                        // message is committed under "<id>-<history size>", for example "m1-4"
                        // with four history entries. The live message then continues with no
                        // parts, and the user message takes its createdAt.
                        if (uI.none { it.id == "urgent-$urgentId" }) {
                            val committed = if (msg.parts.isEmpty()) emptyList()
                            else listOf(msg.copy(id = "${msg.id}-${uI.size}"))
                            val cleared = msg.copy(parts = emptyList())
                            ConversationState(
                                cleared,
                                uI + committed + ChatMessage(
                                    id = "urgent-$urgentId",
                                    role = MessageRole.USER,
                                    parts = ChatParts.toParts(text),
                                    createdAt = draft,
                                )
                            )
                        } else {
                            ConversationState(msg, uI)
                        }
                    }
                }
                session.messages = split.history
                session.liveMessage = split.live
                session.queuedInputs = filtered
                session.publish()
                return
            }

            is TurnCompletedEvent -> {
                // Completion only sets the flag; the live message is left as it is.
                session.turnCompleted = true
                session.publish()
                return
            }

            is HistoryChangedEvent, is HistoryClearedEvent, is HistoryReplacedEvent -> {
                // Any history change is handled by an asynchronous refresh rather than by editing
                // parts here.
                session.scope.launch { session.refreshHistory() }
                return
            }

            is PartsRemovedEvent -> {
                parts.removeAll { part -> inner.matches(part) }
                msg.copy(parts = parts)
            }

            is TurnUsageEvent -> {
                val providerMessageId = inner.payload.providerMessageId
                val modelId = inner.payload.modelId
                val elapsed = inner.payload.elapsed
                // Stats are replaced with an empty timing list; usage adds or overwrites the
                // model's entry, with a missing elapsed time as 0, so {a=5} with model b gives
                // {a=5, b=0}, and a null model id leaves usage unchanged.
                val stats = ToolTiming(emptyList(), providerMessageId)
                val timings = modelId
                    ?.let { key -> msg.usage + (key to (elapsed ?: 0L)) }
                    ?: msg.usage

                msg.copy(stats = stats, usage = timings)
            }

            is ProgressStartedEvent -> msg.copy(inProgress = true)

            is ProgressEndedEvent -> msg.copy(inProgress = false)

            else -> msg
        }

        session.liveMessage = msg
        // Once the live message has any part, the turn no longer counts as starting.
        if (msg.parts.isNotEmpty()) session.isStartingTurn = false
        // Block changes also send BlocksUpdated before the general publish.
        if (inner is BlockAddedEvent || inner is BlockStatusEvent)
            session.send(BlocksUpdated)
        session.publish()
    }

    suspend fun runGuarded(guarded: Boolean) {
        // Does nothing while the settings' current state is disabled.
        if (!session.settings.state.value.enabled) return

        try {
            // Failures from reload are swallowed so processing continues, while
            // CancellationException is rethrown so coroutine cancellation still propagates.
            session.runExclusive { session.reload() }
        } catch (shellError: Throwable) {
            if (shellError is CancellationException) throw shellError
        }
    }
}

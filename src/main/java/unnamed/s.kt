/*
 * Runs the bodies of several suspend lambdas in one state-machine class, picked by kind: emitting
 * a press or release interaction, handing a tool part's name to a block, executing a request store
 * for a dialog session, clearing an expired restriction, and forwarding a list state's events or
 * snapshot values to collectors. i builds a fresh copy through create and starts its invokeSuspend
 * with Unit. Each body does its work on a first pass while invoked is false. A later resume takes
 * the branch where invoked is true. state and argument carry the captured values, and kind 19 also
 * writes state so its entry survives each delay.
 */
package unnamed

import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * Coroutine body shared by several suspend lambdas. [kind] selects the body that runs,
 * [state] and [argument] hold the values it captured. A LaunchedEffect's block (a jo1): the dialog
 * screen's and the chat items' effects build it.
 */
class s : SuspendLambdaBase, jo1 {
    // Set once the body has started, so a later call resumes it instead of starting again.
    @JvmField
    var invoked = false
    /** 0, 1, 16 and 18 to 21 pick their own body in create and invokeSuspend (README: the other kinds stay out). */
    @JvmField
    val kind: Byte
    /**
     * Mutable because kind 19 stores its current entry here before each delay and reads it back on
     * resume; the other kinds only read it.
     */
    @JvmField
    var state: Any? = null
    /**
     * The second captured value; create casts it to the type its kind expects, so a mismatched
     * argument fails there with a ClassCastException.
     */
    @JvmField
    val argument: Any?

    constructor(state: Any?, argument: Any?, continuation: CoroutineContinuation?, kind: Byte) : super(2, continuation) {
        this.kind = kind
        this.state = state
        this.argument = argument
    }

    /**
     * Leaves state null; only kind 19 is built this way, and it fills state itself before it first
     * suspends.
     */
    constructor(argument: Any?, continuation: CoroutineContinuation?, kind: Byte) : super(2, continuation) {
        this.kind = kind
        this.argument = argument
    }

    /**
     * Invocation entry point: receiver is the coroutine scope, which create ignores. Every call
     * runs a new copy, so this instance's invoked flag is never touched here.
     */
    override fun i(receiver: Any?, continuation: Any?): Any? {
        val kind = this.kind
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unitResult = UnitValue.INSTANCE
        when (kind.toInt()) {
            // Kind 20 always reports COROUTINE_SUSPENDED to its caller, whatever the first pass of
            // the copy returned.
            20 -> {
                val scope = receiver as CoroutineScopeRef
                (create(continuation as CoroutineContinuation, scope) as s).invokeSuspend(unitResult)
                return suspended
            }
            else -> {
                val scope = receiver as CoroutineScopeRef
                return (create(continuation as CoroutineContinuation, scope) as s).invokeSuspend(unitResult)
            }
        }
    }

    /** Each kind ignores value and copies state and argument. */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        // Copies kind, state and argument into a new instance whose invoked is false; kinds
        // outside the listed seven throw IllegalArgumentException.
        val kind = this.kind
        val argument = this.argument
        return when (kind.toInt()) {
            0 -> s(state as InteractionFlow, argument as PressEvent, completion, 0)
            1 -> s(state as InteractionFlow, argument as ReleaseEvent, completion, 1)
            16 -> s(state as jo1, argument as TextEvent, completion, 16)
            18 -> s(state as RequestData, argument as DialogSession, completion, 18)
            19 -> s(argument as ObservableValue<Any?>, completion, 19)
            20 -> s(state as DialogSession, argument as ObservedState, completion, 20)
            21 -> s(state as ObservedState, argument as UpdateSink, completion, 21)
            else -> throw IllegalArgumentException("kind $kind is not in the build")
        }
    }

    /**
     * Shared state machine: on a resume, ResultChecks.throwOnFailure is applied to the result
     * before anything else, and the body normally returns Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        // Only kind 19 uses this, as the unit of its 30-second polling interval.
        val seconds = DurationUnitType.SECONDS
        val context = this.context
        var unitResult: Any? = UnitValue.INSTANCE
        val argument = this.argument
        var suspended: Any? = CoroutineState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Emits the press into the interaction flow; the release of kind 1 follows the same
            // path.
            0 -> {
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val interactions = state as InteractionFlow
                    val press = argument as PressEvent
                    // Set before the awaited call, so if that call suspends, the resume goes down
                    // the invoked branch instead of starting the work again.
                    this.invoked = true
                    // Returns COROUTINE_SUSPENDED only when emit suspended; otherwise the body
                    // finishes at once with Unit.
                    if (interactions.emit(press, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            1 -> {
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val interactions = state as InteractionFlow
                    val release = argument as ReleaseEvent
                    this.invoked = true
                    if (interactions.emit(release, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            16 -> {
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val block = state as jo1
                    // Only the tool part's name reaches the block, which is invoked with it as its
                    // first argument.
                    val text = (argument as TextEvent).text
                    this.invoked = true
                    if (block.invoke(text, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            18 -> {
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val request = state as RequestData
                    val requestContext = argument as DialogSession
                    this.invoked = true
                    // The first pass reports suspension only if awaitWith suspended.
                    // Completion then comes through a resume, which returns Unit.
                    if (request.awaitWith(requestContext, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            19 -> {
                // The observed holder: its value is read once on the first pass and set to null
                // when the entry has expired.
                val holder = argument as ObservableValue<Any?>
                val invoked = this.invoked
                val entry: ExpiringEntry?
                if (invoked) {
                    if (!invoked) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the entry comes from state, where the loop saved it before
                    // suspending, not from the holder again.
                    entry = state as ExpiringEntry?
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    entry = holder.getValue() as ExpiringEntry?
                    if (entry == null) {
                        // Nothing is held, so there is nothing to expire and the body ends without
                        // suspending.
                        return unitResult
                    }
                }
                // Clears the entry once it has expired, checking every 30 seconds.
                while (true) {
                    val now = Clocks.SYSTEM.now()
                    val expiresAt = entry!!.expiresAt
                    // An entry without expiresAt never matches here, so the loop keeps polling
                    // every 30 seconds until the coroutine is cancelled. Equality counts as
                    // expired.
                    if (expiresAt != null && expiresAt.compareTo(now) <= 0) {
                        holder.setValue(null)
                        break
                    }
                    // Example: an entry ending 45 s from now survives the first check, waits 30 s,
                    // still has 15 s left, waits 30 s more, and is cleared on the third check,
                    // about 60 s after the start.
                    val interval = Durations.toDuration(30, seconds)
                    this.state = entry
                    this.invoked = true
                    // When delay suspends, the machine exits the loop; the resume re-enters at the
                    // top of the body and then returns to the while loop.
                    if (Delays.delay(interval, this) === suspended) {
                        unitResult = suspended
                        break
                    }
                }
                return unitResult
            }
            20 -> {
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.throwOnFailure(result)
                        Failures.throwNothingValue()
                    }
                    // A resume ends with null as its return value, reached only if the call above
                    // it returns.
                    suspended = null
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pipeline = state as DialogSession
                    val target = argument as ObservedState
                    // Forwards each event of the session to the list state through the collector
                    // variant numbered 7.
                    val collector = ForwardingCollector(target, 7)
                    this.invoked = true
                    // The return value of collect is not checked; kind 20 returns
                    // COROUTINE_SUSPENDED from this pass regardless.
                    pipeline.events.collect(collector, this)
                }
                return suspended
            }
            21 -> {
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val observed = state as ObservedState
                    // Builds a snapshot flow from a StateReader over the list state, variant 2, so
                    // it emits whenever the state values that reader reads change.
                    val flow = SnapshotFlows.flowOf(StateReader(observed, 2))
                    val sink = argument as UpdateSink
                    // Collector variant 8 hands each emitted value to the e01 sink.
                    val collector = ForwardingCollector(sink, 8)
                    this.invoked = true
                    if (flow.collect(collector, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            else -> throw IllegalArgumentException("kind $kind is not in the build")
        }
    }
}

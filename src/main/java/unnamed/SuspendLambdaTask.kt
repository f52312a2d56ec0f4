/*
 * Runs one of five coroutine bodies picked by variant: launching request-store workers, handing
 * that launch to a lifecycle-scoped runner, loading a value by key for a callback, downloading a
 * URL into a fresh cache folder, and flagging a stalled turn after a wait. invoke first makes a
 * new copy through create, which places the four slots in the fields that variant reads, and then
 * starts that copy with invokeSuspend. Each body has two passes keyed on label. The first pass
 * works up to one suspending call, sets label and returns the suspension marker if that call
 * suspended. The resumed pass rethrows any failure carried in the result and then finishes.
 */
package unnamed

import android.content.Context

import java.io.File
import java.util.ArrayList
import java.util.NoSuchElementException
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Shared body of several suspend lambdas; [variant] selects which one runs.
 */
class SuspendLambdaTask : SuspendLambdaBase, TwoArgFunction
{
    // False until the body reaches its suspending call. It is set before that call so a later
    // resume takes the second pass.
    @JvmField
    var label = false
    // Picks both the body that runs and the way create maps the slots. Only 3, 4, 5, 7 and 23 are
    // handled; other codes throw.
    @JvmField
    val variant: Byte
    // Holds the scope (3), tracker (4), key (5), Context (7) or monitor (23). Variants 3 and 5
    // null it before suspending.
    @JvmField
    var state: Any? = null
    // Holds the store (3, 4), the session (7) or the timing (23). Variant 5 stores its callback
    // here so the callback is still available after resuming.
    @JvmField
    var argument: Any? = null
    // Holds the session (3, 4), the callback (5), the URL (7) or the turn reference (23).
    @JvmField
    val bound: Any?
    @JvmField
    val extra: Any?

    constructor(
            stateValue: Any?,
            argumentValue: Any?,
            boundValue: Any?,
            extraValue: Any?,
            completion: ContinuationHandle?,
            tag: Byte
    ) : super(2, completion)
    {
        // All four slots are filled, so create can copy a template directly for variants 4, 7 and
        // 23.
        variant = tag
        state = stateValue
        argument = argumentValue
        bound = boundValue
        extra = extraValue
    }

    // Leaves state null; variant 3's create puts the launching scope there afterwards.
    constructor(
            argumentValue: Any?,
            boundValue: Any?,
            extraValue: Any?,
            completion: ContinuationHandle?,
            tag: Byte
    ) : super(2, completion)
    {
        variant = tag
        argument = argumentValue
        bound = boundValue
        extra = extraValue
    }

    // Used by variant 5: the callback goes in bound and the store in extra, and create sets state
    // to the key.
    constructor(boundValue: Any?, extraValue: Any?, completion: ContinuationHandle?, tag: Byte) : super(2, completion)
    {
        variant = tag
        bound = boundValue
        extra = extraValue
    }

    // Never runs the body on this instance: create returns a new task, so each call gets its own
    // label and state. The body is started with Unit as its first result.
    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        val xk1 = SuspensionMarker.COROUTINE_SUSPENDED
        val done = UnitValue.instance
        when (variant.toInt()) {
            5 -> {
                // Only variant 5 receives a key here; every other variant receives a scope, which
                // only variant 3 stores.
                val key = p1 as String?
                return (create(p2 as ContinuationHandle, key) as SuspendLambdaTask).invokeSuspend(done)
            }
            else -> {
                val scope = p1 as ScopeRef?
                return (create(p2 as ContinuationHandle, scope) as SuspendLambdaTask).invokeSuspend(done)
            }
        }
    }

    // Turns this template into the runnable copy. Variants 3 and 5 keep value in state; variants
    // 4, 7 and 23 ignore value.
    override fun create(completion: ContinuationHandle, value: Any?): ContinuationHandle
    {
        val q = this.extra
        val p = this.bound
        when (variant.toInt()) {
            3 -> {
                val task = SuspendLambdaTask(
                        argument as RequestStateStore?,
                        p as GlobalSession?,
                        q as String?,
                        completion,
                        3.toByte()
                )
                task.state = value
                return task
            }
            4 -> return SuspendLambdaTask(
                    state as LifecycleTracker?,
                    argument as RequestStateStore?,
                    p as GlobalSession?,
                    q as String?,
                    completion,
                    4.toByte()
            )
            5 -> {
                val task = SuspendLambdaTask(p as OneArgFunction?, q as RequestStateStore?, completion, 5.toByte())
                task.state = value
                return task
            }
            7 -> return SuspendLambdaTask(
                    state as Context?,
                    argument as GlobalSession?,
                    p as String?,
                    q as String?,
                    completion,
                    7.toByte()
            )
            23 -> return SuspendLambdaTask(
                    state as TurnMonitor?,
                    argument as TurnTiming?,
                    p as TurnRef?,
                    q as String?,
                    completion,
                    23.toByte()
            )
            else -> throw IllegalArgumentException("kind $variant is not in the build")
        }
    }

    override fun invokeSuspend(h: Any?): Any?
    {
        var result: Any? = UnitValue.instance
        val xk1 = SuspensionMarker.COROUTINE_SUSPENDED
        val p = this.bound
        val q = this.extra
        val resumed = label
        when (variant.toInt()) {
            3 -> {
                // Launches two ScopedTask workers (tags 0 and 1) and a session lambda in the
                // scope, then waits on the store.
                val store = argument as RequestStateStore?
                val scope = state as ScopeRef?
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(h)
                    return result
                }
                CoroutineUtils.throwOnFailure(h)
                // Each launch passes 3 as its last argument, along with the scope and the child
                // body.
                Preconditions.launch(scope, null, null, ScopedTask(store!!, null, 0) as TwoArgFunction, 3)
                Preconditions.launch(scope, null, null, ScopedTask(store!!, null, 1) as TwoArgFunction, 3)
                Preconditions.launch(
                        scope,
                        null,
                        null,
                        SessionLambda(p as GlobalSession?, q as String?, null, 4.toByte()),
                        3
                )
                // Releases the scope before suspending; it is not needed after the children are
                // launched.
                state = null
                label = true
                // Always returns the marker, even if awaitCompletion already finished; the resumed
                // pass returns Unit.
                store!!.awaitCompletion(this)
                return xk1
            }
            4 -> {
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(h)
                    return result
                }
                CoroutineUtils.throwOnFailure(h)
                val tracker = state as LifecycleTracker
                // Builds a variant 3 template with no completion; the runner supplies the scope
                // when it starts it.
                val task = SuspendLambdaTask(
                        argument as RequestStateStore?,
                        p as GlobalSession?,
                        q as String?,
                        null,
                        3.toByte()
                )
                // Set before the state check, so the DESTROYED path also leaves label true and
                // returns Unit without running anything.
                label = true
                if (tracker.currentState != LifecycleState.DESTROYED) {
                    if (ActionRunner.runScoped(VariantLambda(tracker, task, null, 11.toByte()), this) === xk1) {
                        return xk1
                    }
                }
                return result
            }
            5 -> {
                val key = state as String?
                val callback: OneArgFunction?
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    callback = argument as OneArgFunction?
                    CoroutineUtils.throwOnFailure(h)
                    loaded = h
                } else {
                    CoroutineUtils.throwOnFailure(h)
                    callback = p as OneArgFunction?
                    val wi = q as RequestStateStore?
                    state = null
                    argument = callback
                    label = true
                    // When this call does not suspend, loaded is the value itself and the callback
                    // runs in this same pass. When it suspends, the value arrives later as h.
                    loaded = SuspendRunner.run(LoadLambda(wi!!, key!!, null, 0.toByte()), this)
                    if (loaded === xk1) {
                        return xk1
                    }
                }
                // Runs once per load, whichever pass produced the value.
                callback!!.invoke(loaded)
                return result
            }
            7 -> {
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(h)
                    return h
                }
                CoroutineUtils.throwOnFailure(h)
                val ds = state as Context
                val htmlMarkdownOutputBefore = File(ds.cacheDir, "downloads")
                // Remove download folders that are older than one day.
                val nu = System.currentTimeMillis() - 24 * 60 * 60 * 1000
                // listFiles returns null when the folder is missing or cannot be read, so the
                // cleanup is skipped.
                val ts = htmlMarkdownOutputBefore.listFiles()
                if (ts != null) {
                    // Collects the stale entries before deleting so the array being scanned is not
                    // changed during the loop.
                    val staleFiles = ArrayList<File>()
                    for (f in ts) {
                        if (f.lastModified() < nu) staleFiles.add(f)
                    }
                    for (file in staleFiles) Environs.deleteRecursively(file)
                }

                // A random UUID name keeps each download in its own folder. The mkdirs result is
                // not checked.
                val downloadDir =
                    File(htmlMarkdownOutputBefore, UUID.randomUUID().toString()).apply {
                        mkdirs()
                    }
                val client = (argument as GlobalSession).client
                val url = p as String
                val builder = RequestBuilder()
                RequestDefaults.instance
                UrlSupport.takeFrom(builder.url, url)
                builder.setMethod(RequestMethod.GET)
                val call = HttpCall(builder, client)
                // Writes the GET response into downloadDir, passing extra to the job. The job
                // result is this body's return value, both when the call completes at once and as
                // h after a resume.
                val job = FileDownloadJob(downloadDir, q as String?, null)
                label = true
                val downloaded = call.execute(job, this)
                return if (downloaded === xk1) return xk1 else downloaded
            }
            23 -> {
                val monitor = state as TurnMonitor
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(h)
                } else {
                    CoroutineUtils.throwOnFailure(h)
                    // Waits for stallTimeout plus the normalized elapsed value from the timing.
                    // For example, a 30 s timeout plus an elapsed value of 5 s gives a 35 s delay.
                    val wait = DurationValue.plus(
                            monitor.stallTimeout,
                            DurationValue.normalize(TurnTiming.elapsed((argument as TurnTiming).raw))
                    )
                    label = true
                    if (Delays.delay(wait, this) === xk1) {
                        return xk1
                    }
                }
                val current = monitor.currentTurn
                val turn = p as TurnRef?
                // Report the turn only if it is still running after the wait.
                if (current === turn && (turn!!.elapsed as DurationValue?) == null) {
                    val events = monitor.events
                    val turnId = q as String?
                    val details = arrayOfNulls<KeyValue>(1)
                    val timeout = monitor.stallTimeout
                    DurationValue.companion
                    // For example, a 30 s stallTimeout becomes seconds = 30.
                    val seconds = DurationValue.toUnit(timeout, TimeUnitKind.SECONDS)
                    val boxedSeconds: Any = seconds
                    details[0] = KeyValue("seconds", boxedSeconds)
                    // Emits a single turn_stalled event per run, carrying the turn id and the
                    // seconds detail.
                    events.emit(monitor.buildEvent("turn_stalled", turnId, details))
                }
                return result
            }
            else -> throw IllegalArgumentException("kind $variant is not in the build")
        }
    }
}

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
    // Set to true just before each suspending call, so the next invokeSuspend takes the resume
    // path of the current variant.
    @JvmField
    var label = false
    @JvmField
    val variant: Byte
    // Holds the lambda parameter (set after construction by create) or, while suspended, a saved
    // local. Some variants set it to null before suspending so that no reference is kept.
    @JvmField
    var state: Any? = null
    @JvmField
    var argument: Any? = null
    // bound and extra are captured once and never reassigned. The bodies read them as p and q.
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
        // Every field this constructor leaves unset must be written by the caller before
        // invokeSuspend runs.
        variant = tag
        state = stateValue
        argument = argumentValue
        bound = boundValue
        extra = extraValue
    }

    // Leaves state null. create fills it with the lambda parameter for the variants that take one.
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

    // Used when only the two captured values and the lambda parameter are needed. argument starts
    // null and may later hold a saved local.
    constructor(boundValue: Any?, extraValue: Any?, completion: ContinuationHandle?, tag: Byte) : super(2, completion)
    {
        variant = tag
        bound = boundValue
        extra = extraValue
    }

    // p1 is the lambda parameter and p2 the completion. A fresh instance is built through create,
    // so every call starts with label false and no saved locals from an earlier run.
    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        // Variants 0, 1, 2 and 12 always report suspension to the caller. Their bodies are not
        // expected to finish with a value.
        val xk1 = SuspensionMarker.COROUTINE_SUSPENDED
        val done = UnitValue.instance
        when (variant.toInt()) {
            0 -> {
                val action = p1 as DialogAction?
                (create(p2 as ContinuationHandle, action) as SuspendLambdaTask).invokeSuspend(done)
                return xk1
            }
            1, 2 -> {
                val scope = p1 as ScopeRef?
                (create(p2 as ContinuationHandle, scope) as SuspendLambdaTask).invokeSuspend(done)
                return xk1
            }
            5 -> {
                val key = p1 as String?
                return (create(p2 as ContinuationHandle, key) as SuspendLambdaTask).invokeSuspend(done)
            }
            8 -> {
                val callback = p1 as OneArgFunction?
                return (create(p2 as ContinuationHandle, callback) as SuspendLambdaTask).invokeSuspend(done)
            }
            9 -> {
                val holder = (p1 as ResultBox).holder
                val completion = p2 as ContinuationHandle
                // Built directly rather than through create, because p1 is a ResultBox here. Only
                // its holder is kept as state, which matches create's variant 9.
                val task = SuspendLambdaTask(bound as ValueHolder?, extra as Collector?, completion, 9.toByte())
                task.state = holder
                return task.invokeSuspend(done)
            }
            10 -> {
                val phase = p1 as Phase?
                return (create(p2 as ContinuationHandle, phase) as SuspendLambdaTask).invokeSuspend(done)
            }
            12 -> {
                val scope = p1 as ChannelScope?
                (create(p2 as ContinuationHandle, scope) as SuspendLambdaTask).invokeSuspend(done)
                return xk1
            }
            16, 19, 22 -> {
                val scope = p1 as GestureScope?
                return (create(p2 as ContinuationHandle, scope) as SuspendLambdaTask).invokeSuspend(done)
            }
            21 -> {
                val dispatcher = p1 as DragDispatcher?
                return (create(p2 as ContinuationHandle, dispatcher) as SuspendLambdaTask).invokeSuspend(done)
            }
            else -> {
                val scope = p1 as ScopeRef?
                return (create(p2 as ContinuationHandle, scope) as SuspendLambdaTask).invokeSuspend(done)
            }
        }
    }

    // Copies the captured values into a new instance with the same variant. Where a body needs the
    // lambda parameter, value becomes that instance's state.
    override fun create(completion: ContinuationHandle, value: Any?): ContinuationHandle
    {
        val q = this.extra
        val p = this.bound
        when (variant.toInt()) {
            0 -> {
                val task = SuspendLambdaTask(
                        argument as ActionSource?,
                        p as ActionHandler?,
                        q as ActionTarget?,
                        completion,
                        0.toByte()
                )
                task.state = value
                return task
            }
            1 -> return SuspendLambdaTask(
                    state as CollectableState?,
                    argument as HttpCall?,
                    p as FlagHolder?,
                    q as CountHolder?,
                    completion,
                    1.toByte()
            )
            2 -> return SuspendLambdaTask(
                    state as ValueStream?,
                    argument as StreamObserver?,
                    p as ScopeRef?,
                    q as StreamHandler?,
                    completion,
                    2.toByte()
            )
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
            6 -> return SuspendLambdaTask(
                    argument as File?,
                    p as DialogFileOpener?,
                    q as FileReference?,
                    completion,
                    6.toByte()
            )
            7 -> return SuspendLambdaTask(
                    state as Context?,
                    argument as GlobalSession?,
                    p as String?,
                    q as String?,
                    completion,
                    7.toByte()
            )
            8 -> {
                val task = SuspendLambdaTask(p as ValueHolder?, q as EventSource?, completion, 8.toByte())
                task.state = value
                return task
            }
            9 -> {
                val task = SuspendLambdaTask(p as ValueHolder?, q as Collector?, completion, 9.toByte())
                task.state = (value as ResultBox).holder
                return task
            }
            10 -> {
                val task = SuspendLambdaTask(
                        argument as ValueFlow?,
                        p as ValueStream?,
                        q as Float?,
                        completion,
                        10.toByte()
                )
                task.state = value
                return task
            }
            11 -> {
                val task = SuspendLambdaTask(p as ValueFlow?, q as PendingResult?, completion, 11.toByte())
                task.state = value
                return task
            }
            12 -> {
                val task = SuspendLambdaTask(
                        argument as String?,
                        p as String?,
                        q as Listener?,
                        completion,
                        12.toByte()
                )
                task.state = value
                return task
            }
            13 -> return SuspendLambdaTask(
                    state as Registry?,
                    argument as String?,
                    p as OneArgFunction?,
                    q as String?,
                    completion,
                    13.toByte()
            )
            14 -> return SuspendLambdaTask(
                    argument as OneArgFunction?,
                    p as List<*>?,
                    q as Context?,
                    completion,
                    14.toByte()
            )
            15 -> return SuspendLambdaTask(
                    state as TwoArgFunction?,
                    argument as NamedItem?,
                    p as ErrorHandler?,
                    q as MutableValue?,
                    completion,
                    15.toByte()
            )
            16 -> {
                val task = SuspendLambdaTask(
                        argument as ScrollHost?,
                        p as AnimationSpecRef?,
                        q as TargetSpec?,
                        completion,
                        16.toByte()
                )
                task.state = value
                return task
            }
            17 -> return SuspendLambdaTask(
                    state as SelectionManager?,
                    argument as ValueHolder?,
                    p as ValueHolder?,
                    q as LongHolder?,
                    completion,
                    17.toByte()
            )
            18 -> {
                val task = SuspendLambdaTask(
                        argument as PointerScopeRef?,
                        p as Detector?,
                        q as OneArgFunction?,
                        completion,
                        18.toByte()
                )
                task.state = value
                return task
            }
            19 -> {
                val task = SuspendLambdaTask(p as ValueHolder?, q as DragSource?, completion, 19.toByte())
                task.state = value
                return task
            }
            20 -> return SuspendLambdaTask(
                    state as ScrollableNode?,
                    argument as ScrollConfig?,
                    p as PointerScopeRef?,
                    q as Overscroll?,
                    completion,
                    20.toByte()
            )
            21 -> {
                val task = SuspendLambdaTask(p as FlingTracker?, q as ValueHolder?, completion, 21.toByte())
                task.state = value
                return task
            }
            22 -> {
                val task = SuspendLambdaTask(p as ValueHolder?, q as TransformSource?, completion, 22.toByte())
                task.state = value
                return task
            }
            23 -> return SuspendLambdaTask(
                    state as TurnMonitor?,
                    argument as TurnTiming?,
                    p as TurnRef?,
                    q as String?,
                    completion,
                    23.toByte()
            )
            else -> return SuspendLambdaTask(
                    state as ValueHolder?,
                    argument as SessionWorker?,
                    p as ServiceLocator?,
                    q as Registration?,
                    completion,
                    24.toByte()
            )
        }
    }

    // h is the outcome of the last suspension, or Unit on the first entry. throwOnFailure rethrows
    // it when it carries a failure, before any body work runs.
    override fun invokeSuspend(h: Any?): Any?
    {
        var result: Any? = UnitValue.instance
        val xk1 = SuspensionMarker.COROUTINE_SUSPENDED
        val p = this.bound
        val q = this.extra
        // Read once on entry. Every body sets label to true before it suspends, so a later resume
        // sees true here.
        val resumed = label
        when (variant.toInt()) {
            0 -> {
                val action = state as DialogAction?
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(h)
                } else {
                    // The action holder is handed to DialogActionCoroutine and then dropped from
                    // state, so the suspended frame keeps no reference to it.
                    CoroutineUtils.throwOnFailure(h)
                    val actionCoroutine = DialogActionCoroutine(
                            action,
                            argument as ActionSource?,
                            p as ActionHandler?,
                            q as ActionTarget?,
                            null,
                            0.toByte()
                    )
                    state = null
                    label = true
                    if (ActionRunner.runScoped(actionCoroutine, this) === xk1) {
                        return xk1
                    }
                }
                // Reached only if runScoped returns without suspending. This body is meant to end
                // through cancellation or failure, never normally.
                ErrorUtils2.unreachable()
                return null
            }
            1 -> {
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        CoroutineUtils.throwOnFailure(h)
                        // A resume after collect lands here, so the collection is expected never
                        // to complete normally.
                        ErrorUtils2.unreachable()
                    }
                    return null
                }
                CoroutineUtils.throwOnFailure(h)
                val source = state as CollectableState
                val call = argument as HttpCall?
                val flag = p as FlagHolder?
                val count = q as CountHolder?
                val bundle = LayoutStateBundle(call, flag, count)
                label = true
                // Returns the suspension marker whatever collect returned, which matches invoke
                // for this variant.
                source.collect(bundle, this)
                return xk1
            }
            2 -> {
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        CoroutineUtils.throwOnFailure(h)
                        ErrorUtils2.unreachable()
                    }
                    return null
                }
                CoroutineUtils.throwOnFailure(h)
                val stream = state as ValueStream
                val continuation = ConfirmUploadContinuation(
                        stream,
                        argument as StreamObserver?,
                        p as ScopeRef?,
                        q as StreamHandler?,
                        0.toByte()
                )
                label = true
                stream.collect(continuation, this)
                return xk1
            }
            3 -> {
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
                // Three children start in scope with the same start argument. The first two differ
                // only in the TaggedNode tag.
                Preconditions.launch(scope, null, null, TaggedNode(store, null, 0.toByte()), 3)
                Preconditions.launch(scope, null, null, TaggedNode(store, null, 1.toByte()), 3)
                Preconditions.launch(
                        scope,
                        null,
                        null,
                        SessionLambda(p as GlobalSession?, q as String?, null, 4.toByte()),
                        3
                )
                // The scope is needed only to launch the children, so it is released before the
                // wait on store.
                state = null
                label = true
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
                val task = SuspendLambdaTask(
                        argument as RequestStateStore?,
                        p as GlobalSession?,
                        q as String?,
                        null,
                        3.toByte()
                )
                label = true
                // The tracker check comes after label is set. When it is destroyed the body ends
                // at once with Unit and nothing is launched.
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
                    // The callback is moved into argument, because p is not read again after
                    // resume and the loaded value must still reach it.
                    argument = callback
                    label = true
                    loaded = SuspendRunner.run(LoadLambda(wi, key, null, 0.toByte()), this)
                    if (loaded === xk1) {
                        return xk1
                    }
                }
                // The callback receives the loaded value on both paths: a direct return from
                // SuspendRunner.run, or h on resume.
                callback!!.invoke(loaded)
                return result
            }
            6 -> {
                val target = argument as File
                val partFile: File
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The part file is kept in state across the download, so the resumed path can
                    // still rename it.
                    partFile = state as File
                    CoroutineUtils.throwOnFailure(h)
                } else {
                    CoroutineUtils.throwOnFailure(h)
                    // Creates the parent directory, so that the later rename into target has a
                    // directory to land in.
                    target.parentFile?.mkdirs()
                    // Download into a ".part" file first and move it into place once complete.
                    partFile = File(Strings.concat(target.path, ".part"))
                    val opener = p as DialogFileOpener
                    val client = opener.api.client
                    val url = opener.buildFileUrl((q as FileReference).id)
                    val builder = RequestBuilder()
                    RequestDefaults.instance
                    UrlSupport.takeFrom(builder.url, url)
                    builder.setMethod(RequestMethod.GET)
                    val call = HttpCall(builder, client)
                    val writer = FileWriteLambda(partFile, null, 3.toByte())
                    state = partFile
                    label = true
                    if (call.execute(writer, this) === xk1) {
                        return xk1
                    }
                }
                // The download only becomes visible under target after a complete transfer. When
                // renameTo returns false, fail is called and the part file stays where it is.
                if (partFile.renameTo(target)) {
                    return result
                }
                ErrorUtils2.fail("The file could not be kept")
                return null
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
                // listFiles returns null when the folder is missing or is not a directory. Cleanup
                // is then skipped.
                val ts = htmlMarkdownOutputBefore.listFiles()
                if (ts != null) {
                    val staleFiles = ArrayList<File>()
                    for (f in ts) {
                        if (f.lastModified() < nu) staleFiles.add(f)
                    }
                    // Deletion runs only after the whole listing has been scanned, so removals
                    // cannot affect which entries get checked.
                    for (file in staleFiles) Environs.deleteRecursively(file)
                }

                // A fresh random subdirectory per call keeps this download's files apart from any
                // other download under the same cache folder.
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
                val job = FileDownloadJob(downloadDir, q as String?, null)
                label = true
                // The value from execute is this body's result. On resume h is returned in its
                // place.
                val downloaded = call.execute(job, this)
                return if (downloaded === xk1) return xk1 else downloaded
            }
            8 -> {
                val holder = p as ValueHolder
                val callback = state as OneArgFunction?
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val saved = argument as ValueHolder
                    CoroutineUtils.throwOnFailure(h)
                    saved.value = h as StreamEvent?
                } else {
                    CoroutineUtils.throwOnFailure(h)
                }
                // Loops until an EndEvent or StopEvent arrives. UpdateEvents go to the callback,
                // and any other event is skipped.
                while (true) {
                    val current = holder.value
                    if (current is EndEvent || current is StopEvent) {
                        break
                    }
                    val update = current as? UpdateEvent
                    if (update != null) {
                        callback!!.invoke(update)
                    }
                    val events = (q as EventSource).events
                    val next: StreamEvent?
                    if (events != null) {
                        // The callback and holder are saved before receive, because the resume
                        // path restores them from state and argument.
                        state = callback
                        argument = holder
                        label = true
                        val received = events.receive(this)
                        if (received === xk1) {
                            result = xk1
                            break
                        }
                        next = received as StreamEvent?
                    } else {
                        // With no event source, the holder is cleared to null instead of waiting.
                        next = null
                    }
                    holder.value = next
                }
                return result
            }
            9 -> {
                // The holder already unwrapped from the ResultBox, stored by create or invoke.
                val received = state
                val holder: ValueHolder
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = argument as ValueHolder
                    CoroutineUtils.throwOnFailure(h)
                } else {
                    CoroutineUtils.throwOnFailure(h)
                    holder = p as ValueHolder
                    // A successful result only replaces the held value and returns. The emit and
                    // DONE steps below run only for a failure.
                    val failed = received is FailedResult
                    if (!failed) {
                        holder.value = received
                    }
                    val collector = q as Collector?
                    if (!failed) {
                        return result
                    }
                    // A closed result that carries a cause rethrows it, and no pending value is
                    // emitted.
                    val closed = received as? ClosedResult
                    val cause: Throwable? = closed?.cause
                    if (cause != null) {
                        throw cause
                    }
                    val latest = holder.value
                    if (latest != null) {
                        // NULL_MARKER stands for a real null value. It is turned back into null
                        // before it reaches the collector.
                        val emitted = if (latest === Sentinels.NULL_MARKER) null else latest
                        state = null
                        argument = holder
                        label = true
                        if (collector!!.emit(emitted, this) === xk1) {
                            return xk1
                        }
                    }
                }
                // Marks the holder finished after any final emit, including when that emit resumed
                // through the label path.
                holder.value = Sentinels.DONE_MARKER
                return result
            }
            10 -> {
                val stream = p as ValueStream?
                val phase = state as Phase
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(h)
                    return result
                }
                CoroutineUtils.throwOnFailure(h)
                // Ordinal 0 collects the flow into the stream, and ordinal 1 does nothing. Ordinal
                // 2 sets the stream target from q, and any other ordinal fails.
                val ordinal = phase.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            val target: Any? = q
                            // UNSET_FLOAT means no target was captured. missingValue is reported
                            // first, then a NullPointerException ends the body.
                            if (target === (Constants.UNSET_FLOAT as Any?)) {
                                stream!!.missingValue()
                                throw NullPointerException()
                            }
                            stream!!.setTarget(target as Float?)
                        } else {
                            ErrorUtils2.noBranchMatched()
                            return null
                        }
                    }
                } else {
                    val flow = argument as ValueFlow
                    state = null
                    label = true
                    if (flow.collect(stream, this) === xk1) {
                        return xk1
                    }
                }
                return result
            }
            11 -> {
                val zEnd: JobBase? = q as PendingResult?
                val scope = state as ScopeRef?
                lateinit var kf: ValueHolder
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kf = argument as ValueHolder
                } else {
                    CoroutineUtils.throwOnFailure(h)
                }
                try {
                    if (resumed) {
                        CoroutineUtils.throwOnFailure(h)
                    } else {
                        kf = ValueHolder()
                        val flow = p as ValueFlow
                        // The collector writes into kf. kf is saved in argument so the resume path
                        // can check it.
                        val collector = IndexedCollector(kf, scope, zEnd, 6.toByte())
                        state = null
                        argument = kf
                        label = true
                        if (flow.collect(collector, this) === xk1) {
                            return xk1
                        }
                    }
                    // An empty holder after collection means nothing was collected. zEnd then
                    // fails with "Flow is empty" and the body returns normally.
                    if (kf.value == null) {
                        val exc = NoSuchElementException("Flow is empty")
                        zEnd!!.complete(FailureExtractor(ResultFailure(exc)))
                    }
                    return result
                } catch (e: Throwable) {
                    zEnd!!.complete(ValueRamp(e, false))
                    throw e
                }
            }
            12 -> {
                val scope = state as ChannelScope
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        CoroutineUtils.throwOnFailure(h)
                        ErrorUtils2.unreachable()
                    }
                    return null
                }
                CoroutineUtils.throwOnFailure(h)
                // The worker runs on the background dispatcher as a child of scope. The handler
                // cancels that job when awaitClose fires.
                val job = Preconditions.launch(
                        scope,
                        DispatcherHolder.background,
                        null,
                        ScopedLambda(scope, argument as String?, p as String?, q as Listener?, null, 4.toByte()),
                        2
                )
                val cancelHandler = JobCancelHandler(job, 8.toByte())
                state = null
                label = true
                // Suspends until the channel scope closes. A resume then hits unreachable, like
                // variants 1 and 2.
                scope.awaitClose(cancelHandler, this)
                return xk1
            }
            13 -> {
                val exists: Any?
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(h)
                    exists = h
                } else {
                    CoroutineUtils.throwOnFailure(h)
                    val registry = state as Registry
                    val key = argument as String?
                    label = true
                    exists = registry.exists(key, this)
                    if (exists === xk1) {
                        return xk1
                    }
                }
                // The callback hears only about a missing entry. An existing one ends the body
                // quietly.
                if (!(exists as Boolean)) {
                    (p as OneArgFunction).invoke(MissingEntry(q as String?, null))
                }
                return result
            }
            14 -> {
                val callback: OneArgFunction?
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    callback = state as OneArgFunction?
                    CoroutineUtils.throwOnFailure(h)
                    loaded = h
                } else {
                    CoroutineUtils.throwOnFailure(h)
                    callback = argument as OneArgFunction?
                    DispatcherHolder.background
                    val context = ExecutionContext.SHARED
                    val loader = ListLoadLambda(p as List<*>?, q as Context?, null, 1.toByte())
                    // The callback survives the context switch in state. The loaded value comes
                    // back either directly or as h.
                    state = callback
                    label = true
                    loaded = Preconditions.withContext(context, loader, this)
                    if (loaded === xk1) {
                        return xk1
                    }
                }
                callback!!.invoke(loaded)
                return result
            }
            15 -> {
                val selection = q as MutableValue
                val name = (argument as NamedItem).name
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(h)
                }
                // Exceptions from the action go to the error handler and are swallowed, but
                // cancellation is rethrown. Whatever happens, name leaves the selection set
                // exactly once: on the normal path below or in the outer catch.
                try {
                    try {
                        if (resumed) {
                            CoroutineUtils.throwOnFailure(h)
                        } else {
                            val action = state as TwoArgFunction
                            label = true
                            if (action.invoke(name, this) === xk1) {
                                return xk1
                            }
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        (p as ErrorHandler).onError()
                    }
                } catch (e: Throwable) {
                    // Also catches a rethrown CancellationException or a failure from onError, so
                    // name is removed before the exception propagates.
                    selection.setValue(SetOps.without(selection.getValue() as Set<*>?, name))
                    throw e
                }
                selection.setValue(SetOps.without(selection.getValue() as Set<*>?, name))
                return result
            }
            16 -> {
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(h)
                    return result
                }
                CoroutineUtils.throwOnFailure(h)
                val scope = state as GestureScope?
                val total = LongHolder()
                // Starts from zero so that the callback can accumulate the deltas of this one
                // animation.
                total.value = 0L
                val animated = AnimatedValue(TypeConverters.offset, PackedOffset(0L), null, 60)
                val targetPacked = (argument as ScrollHost).converter.convert(q as TargetSpec?, Vectors.DEFAULT)
                val target = PackedOffset(targetPacked)
                val spec = p as AnimationSpecRef?
                val callback = DeltaCallback(scope, total, 0.toByte())
                label = true
                // Animates from offset 0 to the converted target, so each reported delta is
                // relative to where the scroll started.
                if (Animations.animateTo(animated, target, spec, false, callback, this, 4) === xk1) {
                    return xk1
                }
                return result
            }
            17 -> {
                val rangeHolder = p as ValueHolder
                val textHolder = argument as ValueHolder
                val selectableId = q as LongHolder
                val manager = state as SelectionManager
                val registry = manager.registry
                val range: TextRangeValue?
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(h)
                    range = h as TextRangeValue?
                } else {
                    CoroutineUtils.throwOnFailure(h)
                    val selector = manager.textSelector
                    // Without a selector, range is null and the body returns with no change.
                    if (selector == null) {
                        range = null
                    } else {
                        val text = textHolder.value as CharSequence?
                        val current = (rangeHolder.value as TextRangeValue).packed
                        label = true
                        val selected = selector.select(text, current, this)
                        if (selected === xk1) {
                            return xk1
                        }
                        range = selected as TextRangeValue?
                    }
                }
                if (range != null) {
                    val packed = range.packed
                    // Nothing is updated when the new range equals the one already held.
                    if (!TextRangeValue.sameAs(packed, rangeHolder.value)) {
                        // The selection is applied only if the selectable still shows the exact
                        // text object captured before the wait. Text replaced during suspension
                        // drops the result.
                        val selectable = registry.selectables.lookup(selectableId.value) as Selectable?
                        if (selectable != null && selectable.text() === textHolder.value) {
                            val layout = selectable.layout.invoke() as LayoutResult?
                            if (layout != null) {
                                // The range packs its start offset in the high and its end offset in the low 32 bits.
                                val start = (packed shr 32).toInt()
                                val startId = selectableId.value
                                // For packed 0x0000000300000007, start is 3 and end is 7. Both
                                // anchors use the same selectable id.
                                val end = (packed and 0xffffffffL).toInt()
                                val endId = selectableId.value
                                val selection = SelectionRange(
                                        SelectionAnchor(CoroutineUtils.directionAt(layout, start), start, startId),
                                        SelectionAnchor(CoroutineUtils.directionAt(layout, end), end, endId),
                                        false
                                )
                                LongMaps.empty
                                val map = LongMap()
                                // The new map holds a single entry keyed by endId, which replaces
                                // every previous subselection.
                                map.put(endId, selection)
                                registry.subselections.setValue(map)
                                manager.onSelectionChange.invoke(selection)
                                // Cleared after onSelectionChange, so the callback still sees the
                                // earlier pending value.
                                manager.pending = null
                            }
                        }
                    }
                }
                return result
            }
            18 -> {
                val pointerScope = argument as PointerScopeRef?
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
                val wrapper = ScopeWrapper(pointerScope)
                val gesture = GestureLambda(scope, wrapper, p as Detector?, q as OneArgFunction?, null)
                state = null
                label = true
                // The gesture lambda runs inside the pointer scope. The scope it captured is
                // dropped from state before suspending.
                if (ActionRunner.runIn(pointerScope, gesture, this) === xk1) {
                    return xk1
                }
                return result
            }
            19 -> {
                val holder = p as ValueHolder
                val scope: GestureScope?
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val saved = argument as ValueHolder
                    scope = state as GestureScope?
                    CoroutineUtils.throwOnFailure(h)
                    saved.value = h
                } else {
                    CoroutineUtils.throwOnFailure(h)
                    scope = state as GestureScope?
                }
                // Keeps dragging while the holder holds a DragDelta. Any other value ends the
                // loop.
                while (true) {
                    val current = holder.value
                    if (current !is DragDelta) {
                        break
                    }
                    val amount = current.amount
                    Dragging.dragBy(scope, current.change, 0L, amount, 6)
                    val deltas = (q as DragSource).deltas
                    // The scope and holder are saved because the resume path reads them back from
                    // state and argument.
                    state = scope
                    argument = holder
                    label = true
                    val next = deltas.receive(this)
                    if (next === xk1) {
                        result = xk1
                        break
                    }
                    holder.value = next
                }
                return result
            }
            20 -> {
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(h)
                    return result
                }
                CoroutineUtils.throwOnFailure(h)
                val node = state as ScrollableNode
                val dispatcher = node.dispatcher
                val config = argument as ScrollConfig
                val pointerScope = p as PointerScopeRef?
                val overscroll = q as Overscroll?
                val nodeLambda = NodeLambda(node, 11.toByte())
                label = true
                val scrollLambda = ScrollLambda(dispatcher, config, null)
                val deltaHandler = DeltaHandler(overscroll, config, nodeLambda, 8.toByte())
                Detectors.DEFAULT
                val wrapper = ScopeWrapper(pointerScope)
                val scoped = ActionRunner.runScoped(
                        DialogActionCoroutine(pointerScope, scrollLambda, deltaHandler, wrapper, null, 14.toByte()),
                        this
                )
                if (scoped === xk1) {
                    return xk1
                }
                return result
            }
            21 -> {
                val sampleHolder = q as ValueHolder
                val fling = p as FlingTracker
                val dragDispatcher = state as DragDispatcher
                var target: ValueHolder
                var next: Any?
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = argument as ValueHolder
                    CoroutineUtils.throwOnFailure(h)
                    next = h
                } else {
                    CoroutineUtils.throwOnFailure(h)
                    // The first sample is dispatched before any waiting. If it is already the last
                    // one, the body ends without reading events.
                    val position = (sampleHolder.value as PointerSample).position
                    val local = fling.mapper.convertIn(position)
                    val mapper = fling.mapper
                    mapper.convertIn(dragDispatcher.dispatch(1, mapper.convertOut(local)))
                    if ((sampleHolder.value as PointerSample).isLast) {
                        return result
                    }
                    val events = fling.events
                    state = dragDispatcher
                    argument = sampleHolder
                    label = true
                    // The next event is fetched in its own scoped call. dispatcher and sample
                    // holder are saved for the resume path.
                    next = ActionRunner.runScoped(VariantLambda(events, null, 3.toByte()), this)
                    if (next === xk1) {
                        return xk1
                    }
                    target = sampleHolder
                }
                // Each pass records velocity for the current sample, folds in a sample already
                // queued, and dispatches the merged position. It ends on the last sample.
                while (true) {
                    target.value = next
                    val sample = sampleHolder.value as PointerSample
                    val tracker = fling.tracker
                    val mapper = fling.mapper
                    val uptime = sample.uptime
                    val position = sample.position
                    // Positions pack x in the high and y in the low 32 bits.
                    (tracker.horizontal as VelocitySampler).add(Float.fromBits((position shr 32).toInt()), uptime)
                    (tracker.vertical as VelocitySampler).add(Float.fromBits((position and 0xffffffffL).toInt()), uptime)
                    // Both x and y halves are Float bits. For example, 0x3F80000040000000 feeds x
                    // = 1.0 and y = 2.0 to the samplers.
                    val pending: PointerSample? = FlingTracker.pollNext(fling.events)
                    if (pending != null) {
                        val pendingTracker = fling.tracker
                        val pendingUptime = pending.uptime
                        val pendingPosition = pending.position
                        (pendingTracker.horizontal as VelocitySampler).add(
                                Float.fromBits((pendingPosition shr 32).toInt()),
                                pendingUptime
                        )
                        (pendingTracker.vertical as VelocitySampler).add(
                                Float.fromBits((pendingPosition and 0xffffffffL).toInt()),
                                pendingUptime
                        )
                        // Queued samples are merged into the current one, so a single dispatch
                        // covers all of them.
                        sampleHolder.value = (sampleHolder.value as PointerSample).merge(pending)
                    }
                    mapper.convertIn(
                            dragDispatcher.dispatch(
                                    1,
                                    mapper.convertOut(mapper.convertIn((sampleHolder.value as PointerSample).position))
                            )
                    )
                    if ((sampleHolder.value as PointerSample).isLast) {
                        return result
                    }
                    val events = fling.events
                    state = dragDispatcher
                    argument = sampleHolder
                    label = true
                    next = ActionRunner.runScoped(VariantLambda(events, null, 3.toByte()), this)
                    if (next === xk1) {
                        break
                    }
                    target = sampleHolder
                }
                // Reached only after break, when the fetch of the next event suspended.
                return xk1
            }
            22 -> {
                val holder = p as ValueHolder
                val scope: GestureScope?
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val saved = argument as ValueHolder
                    scope = state as GestureScope?
                    CoroutineUtils.throwOnFailure(h)
                    saved.value = h
                } else {
                    CoroutineUtils.throwOnFailure(h)
                    scope = state as GestureScope?
                }
                // Applies transform deltas until TransformStopped arrives. Any other non-delta
                // value is skipped.
                while (true) {
                    val current = holder.value
                    if (current is TransformStopped) {
                        break
                    }
                    val delta = current as? TransformDelta
                    if (delta != null) {
                        val scale = delta.scale
                        val offset = delta.offset
                        val angle = delta.angle
                        val pivot = delta.pivot
                        (scope!!.owner.handler as TransformReceiver).apply(
                                scale,
                                PackedOffset(offset),
                                angle,
                                PackedOffset(pivot)
                        )
                    }
                    val events = (q as TransformSource).events
                    state = scope
                    argument = holder
                    label = true
                    val next = events.receive(this)
                    if (next === xk1) {
                        result = xk1
                        break
                    }
                    holder.value = next
                }
                return result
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
                    // Waits for the stall timeout plus the normalized elapsed value from
                    // TurnTiming.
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
                    // The reported detail is the configured stall timeout converted to seconds,
                    // not the time actually waited.
                    val seconds = DurationValue.toUnit(timeout, TimeUnitKind.SECONDS)
                    val boxedSeconds: Any = seconds
                    details[0] = KeyValue("seconds", boxedSeconds)
                    events.emit(monitor.buildEvent("turn_stalled", turnId, details))
                }
                return result
            }
            else -> {
                val registration = q as Registration?
                val locator = p as ServiceLocator
                val worker = argument as SessionWorker?
                if (resumed) {
                    if (!resumed) {
                        ErrorUtils2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure delivered on resume still removes the registration before it is
                    // rethrown.
                    try {
                        CoroutineUtils.throwOnFailure(h)
                    } catch (e: Throwable) {
                        locator.registrations().remove(registration)
                        throw e
                    }
                } else {
                    CoroutineUtils.throwOnFailure(h)
                    // The status snapshot is taken before the switch to the worker's dispatcher.
                    val status = (state as ValueHolder).value as StatusHolder?
                    if (status != null) {
                        status.state = ActionRunner.snapshotOf(worker!!.config)
                    }
                    try {
                        label = true
                        val workerLambda = WorkerLambda(worker, null)
                        val interceptor = ContextUtils.interceptorOf(this.context)
                        // The current interceptor is captured and passed in alongside the worker
                        // lambda.
                        val switched = Preconditions.withContext(
                                worker!!.dispatcher,
                                ContextSwitchLambda(worker, workerLambda, interceptor, null),
                                this
                        )
                        if (switched === xk1) {
                            return xk1
                        }
                    } catch (e: Throwable) {
                        locator.registrations().remove(registration)
                        throw e
                    }
                }
                // The registration is removed on every exit: normal completion, a failure before
                // suspending, or a failure on resume.
                locator.registrations().remove(registration)
                return result
            }
        }
    }
}

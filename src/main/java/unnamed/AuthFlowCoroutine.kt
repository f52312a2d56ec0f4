package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.Log
import com.zalsano.app.plus.R
import java.util.concurrent.CancellationException

/**
 * Suspend lambda that carries several coroutine bodies. [label] selects the body to run and
 * [flag] records whether that body has already suspended once; the body for label 20 uses
 * [flag] as a captured value instead.
 */
class AuthFlowCoroutine : SuspendLambdaBase, BinaryFunction {
    /**
     * Ranges from 0 to 23. Any value above 22 takes the else branch in all three dispatching
     * methods.
     */
    @JvmField
    val label: Byte

    /**
     * Second argument slot. Bodies either clear it before suspending or reuse it to keep state
     * across resumption.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Captured value fixed for the life of the instance. create() passes it unchanged into every
     * copy for the same label.
     */
    @JvmField
    val tertiary: Any?

    @JvmField
    var flag: Boolean = false

    /**
     * Argument slot that some bodies also use to hold state across a suspension. Several bodies
     * clear it before suspending.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Used only for label 20. The flag receives the enabled value instead of starting as a resume
     * marker.
     */
    constructor(
        controller: ScreenController?,
        pointerScope: PointerScope?,
        enabled: Boolean,
        continuation: CoroutineContinuation?,
    ) : super(2, continuation) {
        label = 20
        secondary = controller
        tertiary = pointerScope
        flag = enabled
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (label.toInt()) {
            // Each label casts the value to the type its body expects. A value of another type
            // fails here with a ClassCastException before the body runs.
            0 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            1 -> (create(continuation as CoroutineContinuation?, value as ResultHolder?) as AuthFlowCoroutine).invokeSuspend(unit)
            2 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            3 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            4 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            5 -> (create(continuation as CoroutineContinuation?, value as String?) as AuthFlowCoroutine).invokeSuspend(unit)
            6 -> (create(continuation as CoroutineContinuation?, value as AuthRequest?) as AuthFlowCoroutine).invokeSuspend(unit)
            7 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            8 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            9 -> (create(continuation as CoroutineContinuation?, value as ActionScope?) as AuthFlowCoroutine).invokeSuspend(unit)
            10 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            11 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            12 -> (create(continuation as CoroutineContinuation?, value as FilterInput?) as AuthFlowCoroutine).invokeSuspend(unit)
            13 -> (create(continuation as CoroutineContinuation?, value as FilterKey?) as AuthFlowCoroutine).invokeSuspend(unit)
            14 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            15 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            16 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            17 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            18 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            19 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            20 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            21 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            22 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            else -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Builds a fresh instance for each invocation, so every run starts with the flag false. The
     * incoming value lands in primary or secondary depending on the label, which is the slot the
     * matching body reads.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val captured = tertiary
        when (label.toInt()) {
            0 -> return AuthFlowCoroutine(primary as String?, secondary as String?, captured as RuntimeException?, completion, 0)
            1 -> {
                val copy = AuthFlowCoroutine(captured as DeferredSource?, completion, 1)
                copy.secondary = value
                return copy
            }
            2 -> return AuthFlowCoroutine(primary as PageState?, secondary as PageSettings?, captured as PageCallbacks?, completion, 2)
            3 -> {
                val copy = AuthFlowCoroutine(captured as Loader?, completion, 3)
                copy.secondary = value
                return copy
            }
            4 -> {
                val copy = AuthFlowCoroutine(secondary as CoroutineContext2?, captured as ResourceHandle?, completion, 4)
                copy.primary = value
                return copy
            }
            5 -> {
                val copy = AuthFlowCoroutine(secondary as AuthSession?, captured as AuthConfig?, completion, 5)
                copy.primary = value
                return copy
            }
            6 -> {
                val copy = AuthFlowCoroutine(primary as String?, captured as TokenStore?, completion)
                copy.secondary = value
                return copy
            }
            7 -> return AuthFlowCoroutine(primary as UnaryFunction?, secondary as NullaryFunction?, captured as MutableFlag?, completion, 7)
            8 -> {
                val copy = AuthFlowCoroutine(secondary as Repository?, captured as RequestParams?, completion, 8)
                copy.primary = value
                return copy
            }
            9 -> {
                val copy = AuthFlowCoroutine(secondary as DraggableSheetState?, captured as BinaryFunction?, completion, 9)
                copy.primary = value
                return copy
            }
            10 -> {
                val copy = AuthFlowCoroutine(secondary as StreamCollector?, captured as EventSink?, completion, 10)
                copy.primary = value
                return copy
            }
            11 -> {
                val copy = AuthFlowCoroutine(secondary as ScreenModel?, captured as TaskRunner?, completion, 11)
                copy.primary = value
                return copy
            }
            12 -> {
                val copy = AuthFlowCoroutine(secondary as TaskRunner?, captured as FilterState?, completion, 12)
                copy.primary = value
                return copy
            }
            13 -> {
                val copy = AuthFlowCoroutine(secondary as FilterState?, captured as BinaryFunction?, completion, 13)
                copy.primary = value
                return copy
            }
            14 -> return AuthFlowCoroutine(primary as UnaryFunction?, secondary as UnaryFunction?, captured as UnaryFunction?, completion, 14)
            15 -> {
                val copy = AuthFlowCoroutine(secondary as SectionState?, captured as ValueConsumer?, completion, 15)
                copy.primary = value
                return copy
            }
            16 -> return AuthFlowCoroutine(primary as MessageHost?, secondary as Resources?, captured as Context?, completion, 16)
            17 -> return AuthFlowCoroutine(primary as ScrollController?, secondary as ListState?, captured as ScrollRequest?, completion, 17)
            18 -> {
                val copy = AuthFlowCoroutine(secondary as PointerScope?, captured as GestureConfig?, completion, 18)
                copy.primary = value
                return copy
            }
            19 -> return AuthFlowCoroutine(primary as ScreenController?, secondary as PointerScope?, captured as GestureTarget?, completion, 19)
            20 -> {
                val copy = AuthFlowCoroutine(secondary as ScreenController?, captured as PointerScope?, flag, completion)
                copy.primary = value
                return copy
            }
            21 -> {
                val copy = AuthFlowCoroutine(secondary as PointerScope?, captured as TouchState?, completion, 21)
                copy.primary = value
                return copy
            }
            22 -> return AuthFlowCoroutine(captured as AnimationHost?, completion, 22)
            else -> return AuthFlowCoroutine(primary as SheetScope?, secondary as SheetController?, captured as DensityHandle?, completion, 23)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val undispatched = CoroutineStartMode.UNDISPATCHED
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val captured = tertiary
        when (label.toInt()) {
            0 -> {
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                // A failure carried in result is rethrown here, before any reporting.
                SharedFunctions.throwOnFailure(result)
                val provider = AppServices.lokksmithProvider
                if (provider != null) {
                    val reporter = ErrorReporter(provider, 1)
                    val errorTag = primary as String?
                    val errorTitle = secondary as String?
                    val message = (captured as RuntimeException).message
                    // The flag is set before the suspending call. If the reporter suspends, the
                    // next resumption takes the flag branch and returns instead of reporting the
                    // error a second time.
                    flag = true
                    if (reporter.report(errorTag, errorTitle, message, ErrorKind.Generic, this) === suspended) {
                        return suspended
                    }
                    return unit
                }
                // Without a provider the body fails instead of reporting the error.
                ErrorUtils2.fail("SingletonLokksmithProvider must be initialized via SingletonLokksmithProvider.set()")
                return null
            }
            1 -> {
                val holder: ResultHolder
                val produced: Any?
                if (flag) {
                    holder = primary as ResultHolder
                    SharedFunctions.throwOnFailure(result)
                    produced = result
                } else {
                    holder = secondary as ResultHolder
                    SharedFunctions.throwOnFailure(result)
                    val source: SuspendProducer = captured as DeferredSource
                    // The holder moves from secondary to primary before suspending, because the
                    // flag branch reads it from primary on resumption.
                    secondary = null
                    primary = holder
                    // Set before produce() so that the produced value arrives in result when
                    // resumed.
                    flag = true
                    produced = source.produce(this)
                    if (produced === suspended) {
                        return suspended
                    }
                }
                holder.setValue(produced)
                return unit
            }
            2 -> {
                val pageState = primary as PageState?
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                val flow = FlowBuilders.observe(StateReader(pageState, 0))
                val settings = secondary as PageSettings?
                val callbacks = captured as PageCallbacks?
                val collector = StateCollector(pageState, settings, callbacks, 7)
                flag = true
                if (flow.collect(CollectorAdapter(collector, 11), this) === suspended) {
                    return suspended
                }
                return unit
            }
            3 -> {
                val scope = secondary as CoroutineScope2?
                val job: JobHandle
                val loaded: Any?
                if (flag) {
                    job = primary as StandaloneJob
                    loaded = try {
                        SharedFunctions.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        // The background job is cancelled on every exit: a failure carried into
                        // the resumption, a failure while starting the load, and normal
                        // completion.
                        job.cancel(null)
                        throw e
                    }
                } else {
                    SharedFunctions.throwOnFailure(result)
                    // The job runs alongside the load and lives no longer than it. The loaded
                    // value is returned as this body's result.
                    job = CoroutineBuilders.launchJob(scope, null, null, BackgroundTask(2, null), 3)
                    loaded = try {
                        val loader = captured as Loader
                        secondary = null
                        primary = job
                        flag = true
                        loader.load(this)
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                job.cancel(null)
                return loaded
            }
            4 -> {
                val resource = captured as ResourceHandle
                val scope = primary as CoroutineScope2?
                if (flag) {
                    try {
                        SharedFunctions.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // Failures while closing are ignored.
                        try {
                            // The resource is closed on every path, and any failure from close()
                            // is dropped so that the original error is rethrown unchanged.
                            resource.close()
                        } catch (ignored: Throwable) {
                        }
                        throw e
                    }
                } else {
                    SharedFunctions.throwOnFailure(result)
                    try {
                        val job = CoroutineHelpers.jobOf(secondary as CoroutineContext2?)
                        // The scope is kept in primary so it is still available after resumption.
                        // Only the job's completion matters here.
                        primary = scope
                        flag = true
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        try {
                            resource.close()
                        } catch (ignored: Throwable) {
                        }
                        throw e
                    }
                }
                try {
                    resource.close()
                } catch (ignored: Throwable) {
                }
                return unit
            }
            5 -> {
                val token = primary as String?
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                val session = secondary as AuthSession?
                primary = null
                flag = true
                if (SharedFunctions.signIn(session, "https://id.sample-app.example/realms/prod", token, this) === suspended) {
                    return suspended
                }
                return unit
            }
            6 -> {
                val refreshed: Any?
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    refreshed = result
                } else {
                    val request = secondary as AuthRequest
                    SharedFunctions.throwOnFailure(result)
                    val client = request.client
                    // Requests for a different realm than the one captured in primary get null,
                    // and no refresh is attempted.
                    if (client.config().account().realm().id != primary as String?) {
                        return null
                    }
                    val store = captured as TokenStore
                    val token = request.token
                    val current = token?.value
                    secondary = null
                    flag = true
                    refreshed = store.refresh(current, this)
                    if (refreshed === suspended) {
                        return suspended
                    }
                }
                // A null refresh result yields null rather than a TokenValue.
                val value = refreshed as String?
                if (value != null) {
                    return TokenValue(value)
                }
                return null
            }
            7 -> {
                val busy = captured as MutableFlag
                val resumed = flag
                if (!resumed) {
                    SharedFunctions.throwOnFailure(result)
                }
                try {
                    try {
                        if (resumed) {
                            SharedFunctions.throwOnFailure(result)
                        } else {
                            val action = primary as UnaryFunction
                            flag = true
                            if (action.invoke(this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so it propagates to the caller. Other
                        // exceptions go to the error callback in secondary and are not rethrown.
                        throw e
                    } catch (e: Exception) {
                        (secondary as NullaryFunction).invoke()
                    }
                } catch (e: Throwable) {
                    // The busy flag is cleared on every exit, including cancellation and errors
                    // thrown by the error callback.
                    busy.setValue(false)
                    throw e
                }
                busy.setValue(false)
                return unit
            }
            8 -> {
                val params = captured as RequestParams?
                val repository = secondary as Repository
                val scope = primary as CoroutineScope2?
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return result
                }
                SharedFunctions.throwOnFailure(result)
                val pending = DeferredWrappers.wrap(
                    params,
                    CoroutineBuilders.asyncJob(
                        scope,
                        repository.dependencies.dispatcher.getValue() as CoroutineContext2?,
                        FetchTask(repository, params, null, 1),
                        2,
                    ),
                ).build()
                // The awaited value is returned as is. After resumption the flag branch returns
                // result, which holds that same value.
                primary = null
                flag = true
                return pending.await(this)
            }
            9 -> {
                val running = (secondary as DraggableSheetState).isRunning
                if (flag) {
                    try {
                        SharedFunctions.throwOnFailure(result)
                    } catch (e: Throwable) {
                        running.setValue(false)
                        throw e
                    }
                } else {
                    SharedFunctions.throwOnFailure(result)
                    val actionScope = primary as ActionScope?
                    try {
                        // isRunning is true only while the block runs and is reset to false on
                        // success, on failure and after resumption.
                        running.setValue(true)
                        val block = captured as BinaryFunction
                        flag = true
                        if (block.invoke(actionScope, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        running.setValue(false)
                        throw e
                    }
                }
                running.setValue(false)
                return unit
            }
            10 -> {
                val scope = primary as CoroutineScope2?
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                val collector = secondary as StreamCollector
                val sink = captured as EventSink?
                primary = null
                flag = true
                // The result of collectInto is not used; this body always reports suspension.
                collector.collectInto(scope, sink, this)
                // The flag is already true, so a later resumption returns the unit value.
                return suspended
            }
            11 -> {
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                val scope = primary as CoroutineScope2?
                val defaultDispatcher = DispatcherDefaults.DEFAULT
                // The task runs on the immediate main dispatcher. This body suspends until that
                // task completes.
                val mainDispatcher = MainDispatchers.main.immediate
                val model = secondary as ScreenModel?
                val runner = captured as TaskRunner?
                val task = ScopedTask(model, scope, runner, null, 13)
                flag = true
                if (CoroutineBuilders.withDispatcher(mainDispatcher, task, this) === suspended) {
                    return suspended
                }
                return unit
            }
            12 -> {
                val input = primary as FilterInput?
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                val runner = secondary as TaskRunner
                val state = captured as FilterState?
                val update = FilterUpdate(input, state, 1)
                primary = null
                flag = true
                if (runner.execute(update, this) === suspended) {
                    return suspended
                }
                return unit
            }
            13 -> {
                val key = primary as FilterKey?
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                val state = secondary as FilterState
                // The key is stored on the state before the block runs, so the block sees the new
                // key when it reads state.
                state.key = key
                val block = captured as BinaryFunction
                val input = state.input
                primary = null
                flag = true
                if (block.invoke(input, this) === suspended) {
                    return suspended
                }
                return unit
            }
            14 -> {
                // Both branches yield the same failure, whether the action throws before
                // suspending or fails on resumption. Cancellation is never treated as a failure.
                val failure: Exception = if (flag) {
                    try {
                        SharedFunctions.throwOnFailure(result)
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    SharedFunctions.throwOnFailure(result)
                    try {
                        val action = primary as UnaryFunction
                        flag = true
                        if (action.invoke(this) === suspended) {
                            return suspended
                        }
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e
                    }
                }
                // The failure is logged, then mapped to a message by the function in secondary.
                // Nothing is shown when the mapping returns null.
                Log.w("Sections", "A section's action failed", failure)
                val message = (secondary as UnaryFunction).invoke(failure) as String?
                if (message != null) {
                    (captured as UnaryFunction).invoke(message)
                }
                return unit
            }
            15 -> {
                val scope = primary as CoroutineScope2?
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                val sectionState = secondary as SectionState?
                val flow = FlowBuilders.observe(ValueReader(sectionState, 14))
                val consumer = captured as ValueConsumer?
                val collector = ValueCollector(consumer, scope, 9)
                primary = null
                flag = true
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
                return unit
            }
            16 -> {
                val resources = secondary as Resources
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                val host = primary as MessageHost?
                val text = resources.getString(R.string.spend_load_failed)
                val message = UiMessage(text, null)
                val context = captured as Context?
                flag = true
                if (AppServices.showMessage(host, message, context, resources, this) === suspended) {
                    return suspended
                }
                return unit
            }
            17 -> {
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                val scrollController = primary as ScrollController
                val listState = secondary as ListState?
                val offset = (captured as ScrollRequest).offset
                val scrollOffset = ScrollOffset(offset)
                flag = true
                if (scrollController.scrollTo(listState, scrollOffset, this) === suspended) {
                    return suspended
                }
                return unit
            }
            18 -> {
                val config = captured as GestureConfig
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                // Started undispatched, so the launched task begins running before pointer
                // handling is set up.
                CoroutineBuilders.launchJob(primary as CoroutineScope2?, null, undispatched, LaunchedTask(config, null, 14), 1)
                val pointerScope = secondary as PointerScope?
                val tapCallback = GestureCallback(config, 0)
                // Gestures that are not configured get a null callback. The tap callback is always
                // built.
                val doubleTapCallback = if (config.doubleTapAction != null) GestureCallback(config, 1) else null
                val longPressCallback = if (config.longPressAction != null) GestureCallback(config, 2) else null
                val pressCallback = if (config.pressAction != null) GestureCallback(config, 3) else null
                val enabledCallback = if (config.tapEnabled) GestureCallback(config, 4) else null
                flag = true
                val detector = GestureDetectorTask(
                    doubleTapCallback,
                    longPressCallback,
                    pressCallback,
                    enabledCallback,
                    tapCallback,
                    pointerScope,
                    null,
                )
                if (CoroutineHelpers.handlePointer(pointerScope, detector, this) === suspended) {
                    return suspended
                }
                return unit
            }
            19 -> {
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                val controller = primary as ScreenController?
                val pointerScope = secondary as PointerScope?
                val target = captured as GestureTarget?
                flag = true
                val detected = GestureDetection.detect(
                    pointerScope,
                    DragStartHandler(controller, target),
                    DragEndHandler(controller, target),
                    this,
                )
                if (detected === suspended) {
                    return suspended
                }
                return unit
            }
            20 -> {
                val scope = primary as CoroutineScope2?
                SharedFunctions.throwOnFailure(result)
                val controller = secondary as ScreenController?
                val pointerScope = captured as PointerScope?
                CoroutineBuilders.launchJob(scope, null, undispatched, ControllerTask(controller, pointerScope, null, 4), 1)
                // For label 20 the flag holds the enabled value captured at construction, not a
                // resume marker. This body never suspends, so the value never changes while it
                // runs.
                val enabled = flag
                // The completion handler on this job receives the controller, whatever way the job
                // ends.
                CoroutineBuilders.launchJob(scope, null, undispatched, ControllerSync(pointerScope, controller, enabled, null), 1)
                    .invokeOnCompletion(ControllerCompletion(controller, 2))
                // Label 20 returns the third launched job rather than the unit value, so callers
                // of this body see a job as its result.
                return CoroutineBuilders.launchJob(scope, null, undispatched, ControllerSync(controller, pointerScope, enabled, null), 1)
            }
            21 -> {
                val touchState = captured as TouchState?
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                val scope = primary as CoroutineScope2?
                CoroutineBuilders.launchJob(scope, null, undispatched, LaunchedTask(touchState, null, 15), 1)
                val pointerScope = secondary as PointerScope?
                val task = TouchTask(touchState, scope, null)
                flag = true
                if (CoroutineHelpers.handlePointer(pointerScope, task, this) === suspended) {
                    return suspended
                }
                return unit
            }
            22 -> {
                var host = captured as AnimationHost?
                val mutex: CoroutineMutex
                if (flag) {
                    host = secondary as AnimationHost?
                    mutex = primary as CoroutineMutex
                    SharedFunctions.throwOnFailure(result)
                } else {
                    SharedFunctions.throwOnFailure(result)
                    val animation = host as AnimationController
                    val listener = animation.listener
                    if (listener != null) {
                        // The listener is notified of the start before the mutex is taken.
                        listener.onEvent(animation, SharedSpecs.ANIMATION_START, animation.target)
                    }
                    mutex = animation.mutex
                    // The mutex and the host are stored in fields because the locals do not
                    // survive suspension in lock(). The flag branch reloads them from there.
                    primary = mutex
                    secondary = host
                    flag = true
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                }
                try {
                    val animation = host as AnimationController
                    animation.lastValue = animation.valueState.getValue()
                    val pending = animation.pendingResult
                    if (pending != null) {
                        // Any pending waiter is completed with the current value, then the pending
                        // result is cleared so it is completed only once.
                        pending.complete(animation.valueState.getValue())
                    }
                    animation.pendingResult = null
                } finally {
                    // Unlocks on every path, so a failure while reading the value state cannot
                    // leave the mutex held.
                    mutex.unlock(null)
                }
                return unit
            }
            else -> {
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                val sheetController = secondary as SheetController
                val density = captured as DensityHandle?
                val sheet = sheetController.sheetState
                val anchors = sheet.anchorsState
                flag = true
                val target = sheet.currentTarget()
                // An invalid target counts as no target. With no target or no progress value,
                // nothing moves and the body returns the unit value.
                val validTarget = if (!target.isValid) null else target
                val progress = sheet.progress.getValue() as Float?
                if (validTarget != null && progress != null) {
                    // Progress of 0.95 or more settles the sheet. Anything lower animates back to
                    // the layout's start position. Both moves use the same spring spec.
                    val moved = if (progress >= 0.95f) {
                        sheet.settle(SharedSpecs.springSpec(0.0f, 400.0f, null, 5), this)
                    } else {
                        sheet.animateTo(
                            sheet.layout().start.position,
                            DensityAdapter(density),
                            SharedSpecs.springSpec(0.0f, 400.0f, null, 5),
                            true,
                            this,
                        )
                    }
                    if (moved === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }

    /**
     * Only the captured value is set. The body reads its other input from the slot that create()
     * fills.
     */
    constructor(third: Any?, continuation: CoroutineContinuation?, label: Byte) : super(2, continuation) {
        this.label = label
        this.tertiary = third
    }

    /**
     * Sets the second slot and the captured value. Primary is left for create() or the body to
     * fill.
     */
    constructor(second: Any?, third: Any?, continuation: CoroutineContinuation?, label: Byte) : super(2, continuation) {
        this.label = label
        this.secondary = second
        this.tertiary = third
    }

    /**
     * Fills all three slots. The labels built this way take their whole state from construction,
     * and create() ignores the incoming value for them.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: CoroutineContinuation?, label: Byte) : super(2, continuation) {
        this.label = label
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    /**
     * Fixed to label 6. The realm id in primary is compared against each request's realm before a
     * refresh.
     */
    constructor(realmId: String?, tokenStore: TokenStore?, continuation: CoroutineContinuation?) : super(2, continuation) {
        label = 6
        primary = realmId
        tertiary = tokenStore
    }
}

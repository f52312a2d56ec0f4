package unnamed

import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * Coroutine body shared by several suspend lambdas. [kind] selects the body that runs,
 * [state] and [argument] hold the values it captured.
 */
class SuspendLambda : SuspendLambdaBase, SuspendFunction2<Any?, Any?, Any?> {
    // Set once the body has started, so a later call resumes it instead of starting again.
    @JvmField
    var invoked = false
    /**
     * Values 0 to 28 pick their own body in create and invokeSuspend. Anything else runs the
     * registry-load body.
     */
    @JvmField
    val kind: Byte
    @JvmField
    var state: Any? = null
    @JvmField
    val argument: Any?

    constructor(state: Any?, argument: Any?, continuation: CoroutineContinuation?, kind: Byte) : super(2, continuation) {
        this.kind = kind
        this.state = state
        this.argument = argument
    }

    /**
     * Leaves state null. For the kinds that take a receiver, create fills it in right after
     * construction.
     */
    constructor(argument: Any?, continuation: CoroutineContinuation?, kind: Byte) : super(2, continuation) {
        this.kind = kind
        this.argument = argument
    }

    /**
     * Every call builds a fresh copy through create, with the receiver passed as value, and starts
     * it with a Unit result. The lambda itself is never run, so it can be invoked again.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val kind = this.kind
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unitResult = UnitValue.INSTANCE
        when (kind.toInt()) {
            2 -> {
                val scope = receiver as SessionScope
                (create(continuation as CoroutineContinuation, scope) as SuspendLambda).invokeSuspend(unitResult)
                // Kind 2 reports suspension to the caller whatever invokeSuspend returned. Its
                // body only ends by throwing.
                return suspended
            }
            7, 26 -> {
                val producer = receiver as ProducerScopeRef
                return (create(continuation as CoroutineContinuation, producer) as SuspendLambda).invokeSuspend(unitResult)
            }
            8 -> {
                val collector = receiver as FlowCollectorRef
                return (create(continuation as CoroutineContinuation, collector) as SuspendLambda).invokeSuspend(unitResult)
            }
            13 -> {
                val scope = receiver as ListScope
                return (create(continuation as CoroutineContinuation, scope) as SuspendLambda).invokeSuspend(unitResult)
            }
            15 -> {
                val scope = receiver as ConsumerScope
                return (create(continuation as CoroutineContinuation, scope) as SuspendLambda).invokeSuspend(unitResult)
            }
            20 -> {
                val scope = receiver as CoroutineScopeRef
                (create(continuation as CoroutineContinuation, scope) as SuspendLambda).invokeSuspend(unitResult)
                // Kind 20 also reports suspension whatever invokeSuspend returned. Its first pass
                // returns the suspended marker, and a resume ends in throwNothingValue.
                return suspended
            }
            else -> {
                val scope = receiver as CoroutineScopeRef
                return (create(continuation as CoroutineContinuation, scope) as SuspendLambda).invokeSuspend(unitResult)
            }
        }
    }

    /**
     * Kinds 2, 3, 8, 13 and 15 store the receiver in the new lambda's state. Kinds 7 and 26 first
     * require it to be a CoroutineContinuation. All other kinds ignore value and copy state and
     * argument. Any kind outside 0 to 28 is rebuilt as kind 29.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val kind = this.kind
        val argument = this.argument
        return when (kind.toInt()) {
            0 -> SuspendLambda(state as InteractionFlow, argument as PressEvent, completion, 0)
            1 -> SuspendLambda(state as InteractionFlow, argument as ReleaseEvent, completion, 1)
            2 -> {
                val lambda = SuspendLambda(argument as TextInputHost, completion, 2)
                lambda.state = value
                lambda
            }
            3 -> {
                val lambda = SuspendLambda(argument as PopupWindowLayout, completion, 3)
                lambda.state = value
                lambda
            }
            4 -> SuspendLambda(state as ItemViewModel, argument as String, completion, 4)
            5 -> SuspendLambda(state as StateHolder, argument as StateListener, completion, 5)
            6 -> SuspendLambda(state as PendingTarget, argument as PendingAction, completion, 6)
            7 -> {
                val lambda = SuspendLambda(argument as ChannelFlowSource, completion, 7)
                lambda.state = value as CoroutineContinuation
                lambda
            }
            8 -> {
                val lambda = SuspendLambda(argument as FlowOperator, completion, 8)
                lambda.state = value
                lambda
            }
            9 -> SuspendLambda(argument as BackHandlerState, completion, 9)
            10 -> SuspendLambda(state as DismissState, argument as Runnable, completion, 10)
            11 -> SuspendLambda(state as TextSelectionManager, argument as BringIntoViewHandler, completion, 11)
            12 -> SuspendLambda(state as PointerScope, argument as TextSelectionManager, completion, 12)
            13 -> {
                val lambda = SuspendLambda(argument as List<*>, completion, 13)
                lambda.state = value
                lambda
            }
            14 -> SuspendLambda(state as SuspendFunction2<Any?, Any?, Any?>, argument as ValueEvent, completion, 14)
            15 -> {
                val lambda = SuspendLambda(argument as StateConsumer, completion, 15)
                lambda.state = value
                lambda
            }
            16 -> SuspendLambda(state as SuspendFunction2<Any?, Any?, Any?>, argument as TextEvent, completion, 16)
            17 -> SuspendLambda(state as StringHandler, argument as String, completion, 17)
            18 -> SuspendLambda(state as RequestData, argument as RequestContext, completion, 18)
            19 -> SuspendLambda(argument as ObservableValue, completion, 19)
            20 -> SuspendLambda(state as RequestContext, argument as ObservedState, completion, 20)
            21 -> SuspendLambda(state as ObservedState, argument as UpdateSink, completion, 21)
            22 -> SuspendLambda(state as RequestData, argument as String, completion, 22)
            23 -> SuspendLambda(state as TickSource, argument as Countdown, completion, 23)
            24 -> SuspendLambda(state as ElevationAnimator, argument as ElevationSpec, completion, 24)
            25 -> SuspendLambda(state as ElevationAnimator, argument as UserInteraction, completion, 25)
            26 -> {
                val lambda = SuspendLambda(argument as EventSource, completion, 26)
                lambda.state = value as CoroutineContinuation
                lambda
            }
            27 -> SuspendLambda(state as HttpEngine, argument as RequestData, completion, 27)
            28 -> SuspendLambda(state as SuspendFunction2<Any?, Any?, Any?>, argument as RequestEvent, completion, 28)
            else -> SuspendLambda(state as LoaderRegistry, argument as LoadKey, completion, 29)
        }
    }

    /**
     * Each body checks invoked to tell the first pass from a resume. The first pass rethrows a
     * failed result, sets invoked just before its suspending call, and returns the suspended
     * marker if that call suspended. On resume, throwOnFailure turns a failed result into the
     * exception thrown from here.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val seconds = DurationUnitType.SECONDS
        val context = this.context
        var unitResult: Any? = UnitValue.INSTANCE
        val argument = this.argument
        var suspended: Any? = CoroutineState.COROUTINE_SUSPENDED
        var layoutProxy: LayoutResultProxy? = null
        when (kind.toInt()) {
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
                    // invoked must be set before emit. If emit suspends, the resume then takes the
                    // first branch, and emit is not called a second time.
                    this.invoked = true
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
            2 -> {
                val scope = state as SessionScope
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val host = argument as TextInputHost
                    this.state = scope
                    this.invoked = true
                    // The waiter resumes through the intercepted continuation. Mode 1 is passed as
                    // is.
                    val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                    waiter.initCancellability()
                    val inputState = host.inputState
                    val request = inputState.request
                    request.start()
                    val session = ActiveInputSession(inputState, request)
                    // The session is published before the cancellation handler is registered. The
                    // handler gets the scope and host it needs on cancellation.
                    inputState.activeSession.set(session)
                    waiter.invokeOnCancellation(CancelHandler(scope, host, 0))
                    if (waiter.getResult() === suspended) {
                        return suspended
                    }
                }
                // This wait is expected to end only by cancellation or failure. A normal resume
                // falls through to throwNothingValue.
                Failures.throwNothingValue()
                return null
            }
            3 -> {
                val scope = state as CoroutineScopeRef
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    val popup = argument as PopupWindowLayout
                    val location = popup.locationOnScreen
                    if (popup.isAttachedToWindow()) {
                        // locationOnScreen is the array that getLocationOnScreen writes into, so
                        // the old coordinates are copied out first. For example, [100, 200]
                        // becoming [100, 240] triggers updatePosition.
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.composeView.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            popup.updatePosition()
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                // Re-checks the popup position every frame while the scope is active.
                while (true) {
                    // Activity is checked before every frame wait. Once the scope is inactive, the
                    // loop ends with Unit.
                    if (!CoroutineUtils.isActive(scope)) {
                        return unitResult
                    }
                    val frameCallback = FrameLambda(19)
                    this.state = scope
                    this.invoked = true
                    // A context carrying an animationPolicy element makes this body throw instead
                    // of waiting for frames.
                    if (context.get(ContextKeys.animationPolicy) != null) {
                        PolicyErrors.throwUnsupported()
                        break
                    }
                    if (FrameClocks.from(context).withFrameNanos(frameCallback, this) === suspended) {
                        return suspended
                    }
                    val popup = argument as PopupWindowLayout
                    val location = popup.locationOnScreen
                    if (popup.isAttachedToWindow()) {
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.composeView.getLocationOnScreen(location)
                        // An unchanged position skips updatePosition and goes straight to the next
                        // frame.
                        if (oldX == location[0] && oldY == location[1]) {
                            continue
                        }
                        popup.updatePosition()
                    }
                }
                return null
            }
            4 -> {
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
                    val repository = (state as ItemViewModel).repository
                    val key = argument as String
                    this.invoked = true
                    val outcome = CoroutineUtils.coroutineScope(RepositoryCall(repository, key, null, 10), this)
                    // A result from coroutineScope that did not suspend is discarded, and the body
                    // returns Unit.
                    if ((if (outcome !== suspended) unitResult else outcome) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            5 -> {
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
                    val source = (state as StateHolder).store.state
                    val mapped = FlowMapper(source, 0)
                    val flow = FlowOps.distinct(FlowMapper(mapped, 5))
                    val listener = argument as StateListener
                    val collector = StateCollector(listener)
                    this.invoked = true
                    if (flow.collect(collector, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            6 -> {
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
                    val target = state as PendingTarget
                    val action = argument as PendingAction
                    this.invoked = true
                    if (PendingActions.perform(target, action, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            7 -> {
                // For kind 7, state must be both a CoroutineContinuation and a ProducerScopeRef,
                // or a cast throws ClassCastException.
                val producer = (state as CoroutineContinuation) as ProducerScopeRef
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
                    val source = argument as ChannelFlowSource
                    // state is cleared before collecting, so this lambda no longer references the
                    // producer while suspended. The local keeps it for the call.
                    this.state = null
                    this.invoked = true
                    if (source.collectTo(producer, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            8 -> {
                val collector = state as FlowCollectorRef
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
                    val operator = argument as FlowOperator
                    // state is cleared so the collector is not held by this lambda while
                    // suspended.
                    this.state = null
                    this.invoked = true
                    if (operator.collectInto(collector, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            9 -> {
                val backState = argument as BackHandlerState
                val invoked = this.invoked
                val flag: CollectFlag
                if (invoked) {
                    if (!invoked) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    flag = state as CollectFlag
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // With back handling disabled, the body returns Unit without calling onBack.
                    if (!backState.isEnabled()) {
                        return unitResult
                    }
                    flag = CollectFlag()
                    val onBack = backState.onBack
                    val channel = backState.progressChannel
                    val progress = ChannelAsFlow(channel, true)
                    val collector = ProgressCollector(flag, null)
                    val wrapped = WrappedFlow(progress, collector, 2)
                    // The flag is kept in state so the resume branch can read it after onBack
                    // suspends.
                    this.state = flag
                    this.invoked = true
                    if (onBack.invoke(wrapped, this) === suspended) {
                        return suspended
                    }
                }
                // The flag is handed to ProgressCollector. If it is not marked collected when
                // onBack returns, including after a resume, the body throws IllegalStateException.
                if (flag.collected) {
                    return unitResult
                }
                Failures.throwIllegalState("You must collect the progress flow")
                return null
            }
            10 -> {
                val dismissState = state as DismissState
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animation = dismissState.offsetAnimation
                    this.invoked = true
                    // The target is the negated current offset. For example, an offset of 120
                    // animates to -120.
                    val outcome = animation.animateTo(0.0f - animation.value, this)
                    if ((if (outcome !== suspended) unitResult else outcome) === suspended) {
                        return suspended
                    }
                }
                // This runs only after the animation completes, on either path. If animateTo
                // throws, the state stays visible and the Runnable is not run.
                dismissState.visibility.state.setValue(false)
                (argument as Runnable).run()
                return unitResult
            }
            11 -> {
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
                    val manager = state as TextSelectionManager
                    val mapping = manager.offsetMapping
                    val selection = manager.currentValue().selection
                    val zeroRange = TextRangeDefaults.ZERO
                    // The selection start sits in the upper 32 bits of the packed range.
                    val offset = mapping.originalToTransformed((selection shr 32).toInt())
                    val fieldState = manager.fieldState
                    if (fieldState != null) {
                        layoutProxy = fieldState.layoutResult()
                    }
                    // fieldState must be set here. Otherwise the !! throws NullPointerException
                    // before bringIntoView is called.
                    val layout = layoutProxy!!.value
                    // The offset is clamped to the text length so boundingBox stays in range. For
                    // example, offset 15 in a 10-character text becomes 10.
                    val bounds = layout.boundingBox(RangeMath.coerceIn(offset, 0, layout.layoutInput.annotatedText.plainText.length))
                    val requester = argument as BringIntoViewHandler
                    this.invoked = true
                    if (requester.bringIntoView(bounds, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            12 -> {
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
                    val pointerScope = state as PointerScope
                    val manager = argument as TextSelectionManager
                    val tapHandler = TapHandler(manager, 1)
                    this.invoked = true
                    if (Gestures.detectTaps(pointerScope, tapHandler, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            13 -> {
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
                    val scope = state as ListScope
                    val processor = Processors.DEFAULT
                    val list = argument as List<*>
                    this.invoked = true
                    if (processor.process(list, scope, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            14 -> {
                val invoked = this.invoked
                var outcome: Any?
                if (invoked) {
                    if (invoked) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val block = state as SuspendFunction2<Any?, Any?, Any?>
                    val value = (argument as ValueEvent).value
                    this.invoked = true
                    // The block's own result becomes this lambda's result. On resume, the resumed
                    // value is passed through unchanged.
                    outcome = block.invoke(value, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            15 -> {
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
                    val scope = state as ConsumerScope
                    val consumer = argument as StateConsumer
                    this.invoked = true
                    if (consumer.consume(scope, this) === suspended) {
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
                    val block = state as SuspendFunction2<Any?, Any?, Any?>
                    val text = (argument as TextEvent).text
                    this.invoked = true
                    if (block.invoke(text, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            17 -> {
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
                    val handler = state as StringHandler
                    val text = argument as String
                    this.invoked = true
                    if (StringHandler.handle(handler, text, this) === suspended) {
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
                    val requestContext = argument as RequestContext
                    this.invoked = true
                    request.awaitWith(requestContext, this)
                    // The first pass always reports suspension, whatever awaitWith returned.
                    // Completion comes through a resume, which returns Unit.
                    unitResult = suspended
                }
                return unitResult
            }
            19 -> {
                val holder = argument as ObservableValue
                val invoked = this.invoked
                val entry: ExpiringEntry?
                if (invoked) {
                    if (!invoked) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    entry = state as ExpiringEntry?
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // No current value means nothing to expire, so the body returns Unit at once.
                    entry = holder.getValue() as ExpiringEntry?
                    if (entry == null) {
                        return unitResult
                    }
                }
                // Clears the entry once it has expired, checking every 30 seconds.
                while (true) {
                    val now = Clocks.SYSTEM.now()
                    val expiresAt = entry!!.expiresAt
                    // An entry with no expiresAt never expires and keeps being polled. An
                    // expiresAt equal to now counts as expired.
                    if (expiresAt != null && expiresAt.compareTo(now) <= 0) {
                        holder.setValue(null)
                        break
                    }
                    val processor = DurationMath.processor
                    val interval = Durations.toDuration(30, seconds)
                    // The entry is kept in state so the resume continues the loop with the same
                    // entry.
                    this.state = entry
                    this.invoked = true
                    // A suspended delay returns the marker. The resume re-enters the loop and
                    // checks expiry again.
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
                    suspended = null
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pipeline = (state as RequestContext).pipeline
                    val target = argument as ObservedState
                    val collector = ForwardingCollector(target, 7)
                    this.invoked = true
                    // Whatever collect returns, the first pass returns the suspended marker.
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
                    val flow = SnapshotFlows.flowOf(StateReader(observed, 2))
                    val sink = argument as UpdateSink
                    val collector = ForwardingCollector(sink, 8)
                    this.invoked = true
                    if (flow.collect(collector, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            22 -> {
                val invoked = this.invoked
                // Failures other than cancellation are ignored.
                if (invoked) {
                    if (!invoked) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                        return unitResult
                    } catch (e: CancellationException) {
                        // CancellationException is rethrown so cancellation still propagates
                        // through the ignored failures.
                        throw e
                    } catch (e: Exception) {
                        return unitResult
                    }
                } else {
                    // A failed result on the first pass is outside the try, so it still
                    // propagates.
                    ResultChecks.throwOnFailure(result)
                    try {
                        val request = state as RequestData
                        val text = argument as String
                        this.invoked = true
                        if (Scopes.runScoped(RequestTask(request, 0, 5, text, null), this) === suspended) {
                            unitResult = suspended
                        }
                        return unitResult
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        return unitResult
                    }
                }
            }
            23 -> {
                val countdown = argument as Countdown
                val invoked = this.invoked
                if (!invoked || invoked) {
                    ResultChecks.throwOnFailure(result)
                    do {
                        // Elapsed time is measured from the TickSource start mark. Once it reaches
                        // the countdown total, finish runs and the loop ends with Unit.
                        val elapsed = TickSource.elapsedSince((state as TickSource).startMark)
                        if (DurationMath.compare(elapsed, countdown.total) >= 0) {
                            countdown.finish()
                            return unitResult
                        }
                        val uiState = countdown.uiState
                        while (true) {
                            // This is a compare-and-set retry. If another writer replaced the
                            // state between getValue and compareAndSet, the copy is rebuilt from
                            // the new value.
                            val value = uiState.getValue()
                            // The remaining time is rounded up to whole seconds.
                            if (uiState.compareAndSet(
                                    value,
                                    CountdownState.copy(
                                        value as CountdownState, null, null, 0.0f,
                                        DurationMath.toLong(elapsed, seconds).toInt(),
                                        ((DurationMath.toMillis(DurationMath.plus(countdown.total, DurationMath.negate(elapsed))) + 999L) / 1000L).toInt(),
                                        null, 39
                                    )
                                )
                            ) {
                                break
                            }
                        }
                        // When delay completes without suspending, the loop ticks again at once.
                        // When it suspends, the resume re-enters here and rechecks the time. For
                        // example, with a 60 s total and 12.4 s elapsed, 47600 ms remain, and
                        // (47600 + 999) / 1000 shows 48.
                        val interval = Countdown.TICK_INTERVAL
                        this.invoked = true
                    } while (Delays.delay(interval, this) !== suspended)
                    return suspended
                }
                Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            24 -> {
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
                    val animator = state as ElevationAnimator
                    this.invoked = true
                    // Hovered is the only state raised above the others, 8 against 6.
                    animator.defaultElevation = 6.0f
                    animator.pressedElevation = 6.0f
                    animator.hoveredElevation = 8.0f
                    animator.focusedElevation = 6.0f
                    val outcome = animator.snapToTargets(this)
                    // A completed snap is reported as Unit.
                    if ((if (outcome !== suspended) unitResult else outcome) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            25 -> {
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
                    val animator = state as ElevationAnimator
                    val interaction = argument as UserInteraction
                    this.invoked = true
                    if (animator.animateTo(interaction, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            26 -> {
                val producer = (state as CoroutineContinuation) as ProducerScopeRef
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
                    val source = argument as EventSource
                    val collector = ForwardingCollector(producer, 9)
                    // state is cleared so the producer is not held by this lambda while suspended.
                    // The forwarding collector keeps its own reference.
                    this.state = null
                    this.invoked = true
                    source.collect(collector, this)
                    // The first pass always reports suspension, whatever collect returned. The
                    // resume returns Unit.
                    unitResult = suspended
                }
                return unitResult
            }
            27 -> {
                val engine = state as HttpEngine
                val invoked = this.invoked
                var outcome: Any?
                if (invoked) {
                    if (invoked) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val job = engine.coroutineContext().get(JobKeys.KEY) as JobHandle?
                    if (if (job != null) !job.isActive() else true) {
                        throw EngineClosedException("Client already closed", 0)
                    }
                    val request = argument as RequestData
                    this.invoked = true
                    outcome = engine.execute(request, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            28 -> {
                val invoked = this.invoked
                var outcome: Any?
                if (invoked) {
                    if (invoked) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val block = state as SuspendFunction2<Any?, Any?, Any?>
                    val event = argument as RequestEvent
                    this.invoked = true
                    outcome = block.invoke(event, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val key = argument as LoadKey
                val registry = state as LoaderRegistry
                val entries = registry.entries
                val invoked = this.invoked
                val outcome: Any?
                if (!invoked) {
                    ResultChecks.throwOnFailure(result)
                    // Registers a loading entry for the key, then replaces it with the loaded one.
                    do {
                        val expected = entries.getValue()
                        val current = expected as Map<Any?, Any?>
                        // A key that is already present, whether loading or loaded, makes the body
                        // throw IllegalStateException before anything is loaded. So a key is
                        // loaded at most once per registry.
                        if (current.containsKey(key)) {
                            Failures.throwIllegalState("Check failed.")
                            return null
                        }
                        val job = CoroutineUtils.jobOf(context)
                        // The loading entry records the Job of this coroutine's context for the
                        // key while the load is in flight.
                        val loading = LoadingEntry(job)
                        val updated: Map<Any?, Any?>
                        // An empty map becomes an immutable singletonMap. Otherwise a
                        // LinkedHashMap copy keeps the existing insertion order and adds the key
                        // at the end.
                        if (current.isEmpty()) {
                            updated = Collections.singletonMap<Any?, Any?>(key, loading)
                        } else {
                            val copy = LinkedHashMap<Any?, Any?>(current)
                            copy.put(key, loading)
                            updated = copy
                        }
                    } while (!entries.compareAndSet(expected, updated))
                    val loader = registry.loader
                    val source = key.source
                    val version = key.version
                    this.invoked = true
                    // The LoadResult arrives either here, when load does not suspend, or as the
                    // resumed result in the other branch. Both paths then reach the second swap.
                    outcome = loader.load(source, version, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (!invoked) {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                }
                val loaded = outcome as LoadResult
                // The LoadedEntry replaces whatever value the key has at this point. The same
                // retry-on-race rule applies as for the first swap.
                do {
                    val expected = entries.getValue()
                    val current = expected as Map<Any?, Any?>
                    val loadedEntry = LoadedEntry(loaded)
                    val updated: Map<Any?, Any?>
                    if (current.isEmpty()) {
                        updated = Collections.singletonMap<Any?, Any?>(key, loadedEntry)
                    } else {
                        val copy = LinkedHashMap<Any?, Any?>(current)
                        copy.put(key, loadedEntry)
                        updated = copy
                    }
                } while (!entries.compareAndSet(expected, updated))
                return unitResult
            }
        }
    }
}

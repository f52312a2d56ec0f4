package unnamed

import android.os.Looper
import android.view.ActionMode

/**
 * One continuation class runs fifteen bodies, chosen by switchId. Each body casts firstArg and
 * secondArg to the types that create pairs with the same id.
 */
class CoroutineTask(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    completion: TaskContinuation?,
    @JvmField val switchId: Byte
) : SuspendBlock(1, completion), UnaryFunction {
    // Set once the body has been started; a later call resumes after the suspension point
    @JvmField
    var started: Boolean = false

    override fun invoke(p: Any?): Any? {
        // create builds a fresh copy, so started is false and the body begins from its first step,
        // with Unit as the initial result.
        return (create(p as TaskContinuation?) as CoroutineTask).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: TaskContinuation?): TaskContinuation {
        val second = secondArg
        val first = firstArg
        // Each id must keep the same argument types as its branch in invokeSuspend, or the casts
        // there fail. Any id above 13 builds body 14.
        return when (switchId) {
            0.toByte() -> CoroutineTask(first as AnchoredState?, second as AnchorBlock?, completion, 0)
            1.toByte() -> CoroutineTask(first as ToolbarController?, second as ToolbarRequest?, completion, 1)
            2.toByte() -> CoroutineTask(first as MessageHost?, second as PendingMessage?, completion, 2)
            3.toByte() -> CoroutineTask(first as ValueHandler?, second as ValueHolder?, completion, 3)
            4.toByte() -> CoroutineTask(first as ScopeOwner?, second as IndexEvent?, completion, 4)
            5.toByte() -> CoroutineTask(first as ScopeOwner?, second as LinkSource?, completion, 5)
            6.toByte() -> CoroutineTask(first as StringConsumer?, second as TextEvent?, completion, 6)
            7.toByte() -> CoroutineTask(first as SecretRepository?, second as String?, completion, 7)
            8.toByte() -> CoroutineTask(first as SecretRepository?, second as SecretEntry?, completion, 8)
            9.toByte() -> CoroutineTask(first as ConnectionManager?, second as UnaryFunction?, completion, 9)
            10.toByte() -> CoroutineTask(first as ConnectionManager?, second as TextCommand?, completion, 10)
            11.toByte() -> CoroutineTask(first as ConnectionManager?, second as KeyCommand?, completion, 11)
            12.toByte() -> CoroutineTask(first as ReportRepository?, second as ReportRequest?, completion, 12)
            13.toByte() -> CoroutineTask(first as DialogStore?, second as String?, completion, 13)
            else -> CoroutineTask(first as DialogStore?, second as DialogRef?, completion, 14)
        }
    }

    /**
     * Called first with Unit and again with the resumed result. started decides which half runs.
     * Returning COROUTINE_SUSPENDED hands control back until resumption.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        val secondVal = secondArg
        val firstVal = firstArg
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (switchId) {
            0.toByte() -> {
                val state = firstVal as AnchoredState
                if (started) {
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val anchorsLambda = AnchoredStateLambda(state, 2)
                    val block = DragSuspendLambda(secondVal as AnchorBlock, state, null, 3)
                    // started is set before the suspending call, so a resume skips straight to the
                    // snapping step.
                    started = true
                    if (CoroutineSupport.runBlocks(anchorsLambda, block, this) === suspended) {
                        return suspended
                    }
                }
                val anchors = state.anchors()
                val offset = state.offset
                val closest = anchors.closestAnchor(offset.floatValue())
                if (closest != null) {
                    val position = state.anchors().positionOf(closest)
                    // Snaps only when the offset is within half a unit of the anchor and
                    // confirmChange accepts it. For example, offset 99.7 against anchor 100
                    // differs by 0.3, so it snaps.
                    if (Math.abs(offset.floatValue() - position) < 0.5f && state.confirmChange.invoke(closest) as Boolean) {
                        state.currentValue.value = closest
                        state.targetValue.value = closest
                    }
                }
                return unit
            }
            1.toByte() -> {
                val controller = firstVal as ToolbarController
                val tracker = controller.tracker
                val host = controller.view
                var failure: Throwable? = null
                if (started) {
                    // A failure on resume is held rather than thrown, so the reset and hide steps
                    // below still run before it is rethrown.
                    try {
                        ResultChecks.throwIfFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    val deferred = ToolbarDeferred()
                    val request = secondVal as ToolbarRequest
                    var callback = ToolbarCallback(
                        deferred,
                        ToolbarAction(controller, request, 0),
                        ToolbarAction(controller, request, 1),
                        host
                    )
                    val transform = controller.callbackTransform
                    if (transform != null) {
                        val transformed = transform.invoke(callback) as ToolbarCallback?
                        if (transformed != null) {
                            callback = transformed
                        }
                    }
                    // Off the view's looper the show is posted instead of run directly. The
                    // runnable is cached on the controller so the cleanup can remove the same
                    // instance.
                    if (Looper.myLooper() != host.handler?.looper) {
                        host.post(
                            controller.showRunnable ?: ToolbarRunnable(controller, callback, deferred, 0).also {
                                controller.showRunnable = it
                            }
                        )
                    }
                    else {
                        // When no action mode is started, the body returns at once, without
                        // waiting and without the cleanup below.
                        val mode = host.startActionMode(
                            FloatingCallback(callback),
                            ActionMode.TYPE_FLOATING
                        ) ?: return unit
                        controller.actionMode = mode
                    }
                    // Failures while waiting, including cancellation, are held so the cleanup
                    // still runs.
                    try {
                        started = true
                        if (deferred.done.await(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                tracker.reset()

                // Finishing the action mode follows the same looper rule as showing it.
                if (Looper.myLooper() != host.handler?.looper) {
                    host.post(
                        controller.hideRunnable ?: ControllerRunnable(controller, 4).also {
                            controller.hideRunnable = it
                        }
                    )
                }
                else {
                    controller.actionMode?.finish()
                }

                // Drops a show that was posted but has not run yet, so the toolbar does not
                // reappear after cleanup.
                controller.showRunnable?.let(host::removeCallbacks)
                controller.actionMode = null
                failure?.let { throw it }
                return unit
            }
            2.toByte() -> {
                val msg = secondVal as PendingMessage
                val msgs = (firstVal as MessageHost).currentMessage
                var failure: Throwable? = null
                if (started) {
                    try {
                        ResultChecks.throwIfFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    // currentMessage points at the pending message only while waiting for it to
                    // finish. It is cleared afterwards even on failure.
                    try {
                        msgs.value = msg
                        started = true
                        if (msg.done.await(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                msgs.value = null
                failure?.let { throw it }
                return unit
            }
            3.toByte() -> {
                val holder = secondVal as ValueHolder
                if (started) {
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val handler = firstVal as ValueHandler
                    val old = holder.pending
                    // The NO_VALUE marker is handed on as null. pending is cleared only after the
                    // handler returns normally.
                    val updatedValue =
                        if (old === CoroutineSupport.NO_VALUE)
                            null
                        else
                            old
                    started = true
                    if (handler.handle(updatedValue, this) === suspended) {
                        return suspended
                    }
                }
                holder.pending = null
                return unit
            }
            4.toByte() -> {
                // Bodies of this shape do one suspending call and nothing after it. A resume only
                // checks the result.
                if (started) {
                    ResultChecks.throwIfFailure(result)
                    return unit
                }
                ResultChecks.throwIfFailure(result)
                val owner = firstVal as ScopeOwner
                val index = (secondVal as IndexEvent).index
                started = true
                val block = IndexBlock(owner, index, null)
                val outcome = AsyncUtils.runScoped(ScopedBlock(block, owner, null), this)
                return if (outcome === suspended) suspended else unit
            }
            5.toByte() -> {
                if (started) {
                    ResultChecks.throwIfFailure(result)
                    return unit
                }
                ResultChecks.throwIfFailure(result)
                val owner = firstVal as ScopeOwner
                val text = (secondVal as LinkSource).target().address.toString()
                started = true
                val block = TextBlock(text, owner, null)
                val outcome = AsyncUtils.runScoped(ScopedBlock(block, owner, null), this)
                return if (outcome === suspended) suspended else unit
            }
            6.toByte() -> {
                if (started) {
                    ResultChecks.throwIfFailure(result)
                    return unit
                }
                ResultChecks.throwIfFailure(result)
                val consumer = firstVal as StringConsumer
                val text = (secondVal as TextEvent).text
                started = true
                return if (consumer.accept(text, this) === suspended) suspended else unit
            }
            7.toByte() -> {
                val txId = secondVal as String
                val repository = firstVal as SecretRepository
                if (!started) {
                    ResultChecks.throwIfFailure(result)
                }
                // The resume check sits inside the try, so a resumed ApiException is filtered the
                // same way as one thrown directly.
                try {
                    val response: Any?
                    if (started) {
                        ResultChecks.throwIfFailure(result)
                        response = result
                    } else {
                        val api = ApiService(repository.client)
                        // txId must be numeric here, or toLong throws before any request is made.
                        val id = txId.toLong()
                        val config = repository.config
                        started = true
                        response = api.getSecret(id, config, this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    AsyncUtils.unwrap(response as ApiResult)
                } catch (e: ApiException) {
                    // A missing secret is still removed from the local list
                    if (e.statusCode() != 404) {
                        throw e
                    }
                }
                val secrets = repository.state
                // Retries until no other update has changed the state in between. Each retry
                // filters the latest list, and a null item list stays null.
                do {
                    val current = secrets.value
                    val listState = current as SecretListState
                    val remaining = listState.items?.filter {
                        !Checks.areEqual((it as SecretEntry).id, txId)
                    }
                    val loaded = listState.loaded
                } while (!secrets.compareAndSet(current, SecretListState(remaining, loaded)))
                return unit
            }
            8.toByte() -> {
                if (started) {
                    ResultChecks.throwIfFailure(result)
                    return unit
                }
                ResultChecks.throwIfFailure(result)
                val repository = firstVal as SecretRepository
                val id = (secondVal as SecretEntry).id
                started = true
                // Reuses body 7 with the entry's id, so the delete and list update follow the same
                // rules.
                val outcome = AsyncUtils.runScoped(CoroutineTask(repository, id, null, 7), this)
                return if (outcome === suspended) suspended else unit
            }
            9.toByte() -> {
                val currentState = (firstVal as ConnectionManager).state
                var failure: Throwable? = null
                if (started) {
                    try {
                        ResultChecks.throwIfFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    // Returns without running the action while another action holds the busy
                    // state. The action's own result is not awaited in that case.
                    if ((currentState.value as ConnectionState).busy) {
                        return unit
                    }
                    // This copy and the one after the action differ only in the flag passed as
                    // true here and false there. Each loop retries until its compare-and-set wins.
                    while (true) {
                        val prev = currentState.value
                        val newState = ConnectionState.copyWith(prev as ConnectionState, null, null, null, true, null, 0, 111)
                        if (currentState.compareAndSet(prev, newState))
                            break
                    }
                    try {
                        val action = secondVal as UnaryFunction
                        started = true
                        if (action.invoke(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Runs after success, failure or resume, so the flag set above is always reverted
                // before any held failure is rethrown.
                while (true) {
                    val prev = currentState.value
                    val newState = ConnectionState.copyWith(prev as ConnectionState, null, null, null, false, null, 0, 111)
                    if (currentState.compareAndSet(prev, newState))
                        break
                }
                failure?.let { throw it }
                return unit
            }
            10.toByte() -> {
                if (started) {
                    ResultChecks.throwIfFailure(result)
                    return unit
                }
                ResultChecks.throwIfFailure(result)
                val manager = firstVal as ConnectionManager
                val value = (secondVal as TextCommand).value
                started = true
                val outcome = manager.execute(ScopedBlock(manager, value, null, 2), this)
                return if (outcome === suspended) suspended else unit
            }
            11.toByte() -> {
                if (started) {
                    ResultChecks.throwIfFailure(result)
                    return unit
                }
                ResultChecks.throwIfFailure(result)
                val manager = firstVal as ConnectionManager
                val key = (secondVal as KeyCommand).key
                started = true
                val outcome = manager.execute(ManagerBlock(manager, key, null, 1), this)
                return if (outcome === suspended) suspended else unit
            }
            12.toByte() -> {
                val repository = firstVal as ReportRepository
                val response: Any?
                if (started) {
                    ResultChecks.throwIfFailure(result)
                    response = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    val api = ApiService(repository.client)
                    val key = (secondVal as ReportRequest).key
                    val id: String = AppContext.get().account.id
                    val config = repository.config
                    started = true
                    response = api.getSpendReport(key, id, config, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // The unwrapped value is this body's result, so callers receive the response
                // content rather than Unit.
                return AsyncUtils.unwrap(response as ApiResult)
            }
            13.toByte() -> {
                val store = firstVal as DialogStore
                val response: Any?
                if (started) {
                    ResultChecks.throwIfFailure(result)
                    response = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    val api = DialogApi(store.httpClient as ApiClient, false, 0)
                    val dialogId = secondVal as String
                    val cycle = store.cycle as RequestContext
                    started = true
                    response = api.fetchDialogSpend(dialogId, cycle, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                return AsyncUtils.unwrap(response as ApiResult)
            }
            else -> {
                if (started) {
                    ResultChecks.throwIfFailure(result)
                    // The loaded value is passed through unchanged, both when load finishes at
                    // once and after a resume.
                    return result
                }
                ResultChecks.throwIfFailure(result)
                val store = firstVal as DialogStore
                val id = (secondVal as DialogRef).id
                started = true
                return store.load(id, null, this)
            }
        }
    }
}

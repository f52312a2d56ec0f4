/*
 * One continuation object runs one of five suspendable bodies, picked by switchId: remote secret
 * deletion followed by removal from a repository's state, deletion by entry, spend report fetch,
 * dialog spend fetch, and dialog load. invoke builds a fresh task through create and starts it
 * with the unit value. invokeSuspend is then re-entered with each awaited result, and the started
 * flag decides whether it begins the call or resumes past it. A COROUTINE_SUSPENDED return is
 * handed straight back so the caller can suspend.
 */
package unnamed

import java.time.ZoneId

/**
 * One continuation class runs the bodies of kinds 7, 8 and 12 to 14 (README: the others are cut), chosen by switchId. Each body casts firstArg and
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
        // invoke never runs this instance's body; it starts a copy bound to the given completion,
        // so each call gets its own started flag.
        return (create(p as TaskContinuation?) as CoroutineTask).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: TaskContinuation?): TaskContinuation {
        val second = secondArg
        val first = firstArg
        return when (switchId) {
            // Any switchId other than 7, 8, 12 or 13 reaches the else branch and yields a kind 14
            // task with kind 14 casts.
            7.toByte() -> CoroutineTask(first as SecretRepository?, second as String?, completion, 7)
            8.toByte() -> CoroutineTask(first as SecretRepository?, second as SecretEntry?, completion, 8)
            12.toByte() -> CoroutineTask(first as ReportRepository?, second as ReportRequest?, completion, 12)
            13.toByte() -> CoroutineTask(first as DialogStore?, second as String?, completion, 13)
            else -> CoroutineTask(first as DialogStore?, second as DialogRef?, completion, 14)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        val secondVal = secondArg
        val firstVal = firstArg
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (switchId) {
            7.toByte() -> {
                val txId = secondVal as String
                val repository = firstVal as SecretRepository
                if (!started) {
                    // On first entry the result is checked outside the try; on resumption the
                    // check sits inside it, so a failure rethrown there meets the same 404
                    // handling.
                    ResultChecks.throwIfFailure(result)
                }
                try {
                    val response: Any?
                    if (started) {
                        ResultChecks.throwIfFailure(result)
                        response = result
                    } else {
                        val api = ApiService(repository.client)
                        val id = txId.toLong()
                        val config = repository.config
                        // started is set before the call so that re-entry after suspension takes
                        // the resume branch instead of issuing a second delete.
                        started = true
                        response = api.deleteSecret(id, config, this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    // unwrap surfaces failed responses; a 404 falls through to the local removal,
                    // while any other status, such as 500, propagates and leaves the list
                    // unchanged.
                    AsyncUtils.unwrap(response as ApiResult<*>)
                } catch (e: ApiException) {
                    // A missing secret is still removed from the local list
                    if (e.statusCode() != 404) {
                        throw e
                    }
                }
                val secrets = repository.state
                // Retry loop: it rebuilds the state without entries whose id equals txId and
                // retries if another writer changed the value in between. A null items list stays
                // null, and loadFailed is carried over unchanged.
                do {
                    val current = secrets.value
                    val listState = current as SecretListState
                    val remaining = listState.items?.filter {
                        !Checks.areEqual((it as SecretEntry).id, txId)
                    }
                    val loadFailed = listState.loadFailed
                } while (!secrets.compareAndSet(current, SecretListState(remaining, loadFailed)))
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
                // The entry's id drives a new kind 7 task with no completion of its own. On
                // resumption the child's result is discarded and unit is returned.
                val outcome = AsyncUtils.runScoped(CoroutineTask(repository, id, null, 7), this)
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
                    // The default zone id of the running JVM is sent with the report key, so the
                    // same request can differ between machines.
                    val id: String = ZoneId.systemDefault().id
                    val config = repository.config
                    started = true
                    response = api.getSpendReport(key, id, config, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // Unlike kind 7, no ApiException is caught here; any failure from unwrap reaches
                // the caller.
                return AsyncUtils.unwrap(response as ApiResult<*>)
            }
            13.toByte() -> {
                val store = firstVal as DialogStore
                val response: Any?
                if (started) {
                    ResultChecks.throwIfFailure(result)
                    response = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    val api = DialogApi(store.httpClient, false, 0)
                    val dialogId = secondVal as String
                    // The cycle is read once at start; later changes to the store do not affect
                    // this request.
                    val cycle = store.cycle
                    started = true
                    response = api.fetchDialogSpend(dialogId, cycle, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                return AsyncUtils.unwrap(response as ApiResult<*>)
            }
            else -> {
                if (started) {
                    ResultChecks.throwIfFailure(result)
                    return result
                }
                ResultChecks.throwIfFailure(result)
                val store = firstVal as DialogStore
                val id = (secondVal as DialogRef).id
                started = true
                // load's return goes back as-is, possibly COROUTINE_SUSPENDED. On resumption the
                // raw result is returned without unwrapping.
                return store.load(id, null, this)
            }
        }
    }
}

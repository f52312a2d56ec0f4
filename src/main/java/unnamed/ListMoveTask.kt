/*
 * Moves a dialog within a list through five coroutine bodies chosen by field. Variants 2, 1 and 0
 * form a chain: 2 hands variant 1 to CoroutineHelpers.runInScope, 1 passes a fresh variant 0 to
 * repository.updateDialog, and 0 posts the queue order for dialogId and requires a successful
 * response. Variant 3 moves the dialog up and any other value moves it down, both with
 * MoveOptions.NONE. Each body suspends at most once, tracked by started.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.kj0 as Continuation2

// Class: ListMoveTask

class ListMoveTask(
    val repository: Repository2,
    val dialogId: String,
    completion: Continuation2?,
    // Selects which of the merged coroutine bodies runs.
    val field: Byte,
) : CoroutineImpl(1, completion), SuspendFunction1<Continuation2, Any?> {
    var started: Boolean = false

    override fun invoke(continuation: Continuation2): Any? {
        return (create(continuation) as ListMoveTask).invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation2?): Continuation2 {
        return unnamed.ListMoveTask(
            repository = repository,
            dialogId = dialogId,
            completion = continuation,
            field = field
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val marker: Any? = COROUTINE_SUSPENDED
        when (field) {
            0.toByte() -> {
                val response: Any? = when (started) {
                    false -> {
                        ResultUtils.throwOnFailure(result)
                        // The ApiRequest is built fresh from repository.client for this one call,
                        // and the account and client info are read before it is sent.
                        val api = ApiRequest(repository.client, false, 0.toShort())
                        val accountId = repository.accountId
                        val clientInfo = repository.clientInfo
                        // Set before postQueueOrder so that, if it suspends, the resumed call
                        // delivers the response through the true branch instead of posting again.
                        started = true
                        val sent = api.postQueueOrder(accountId, dialogId, clientInfo, this)
                        if (sent === marker) {
                            return marker
                        }
                        sent
                    }
                    true -> {
                        when (started) {
                            false -> {
                                ErrorUtils2.fail("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            true -> {
                                ResultUtils.throwOnFailure(result)
                            }
                        }
                        result
                    }
                }
                // Both paths end here: the response, whether direct or resumed, must be a
                // successful ApiResponse, and variant 0 then returns null instead of Unit.
                CoroutineHelpers.ensureSuccess(response as ApiResponse<*>)
                return null
            }
            1.toByte() -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(result)
                    // The variant-0 task has a null completion and is handed to updateDialog with
                    // null as its second argument; updateDialog's result, whether direct or
                    // resumed, is checked only by throwOnFailure.
                    val task = ListMoveTask(repository, dialogId, null, 0.toByte())
                    started = true
                    repository.updateDialog(dialogId, null, task, this).takeIf { it === marker }?.let { return it }
                }
                true -> {
                    when (started) {
                        false -> {
                            ErrorUtils2.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        true -> {
                            ResultUtils.throwOnFailure(result)
                        }
                    }
                }
            }
            2.toByte() -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    // Variant 2 only hands a fresh variant 1 to runInScope and waits for it,
                    // rethrowing any failure it reports on resume.
                    CoroutineHelpers.runInScope(
                        ListMoveTask(repository, dialogId, null, 1.toByte()),
                        this
                    ).takeIf { it === marker }?.let { return it }
                }
                true -> {
                    when (started) {
                        false -> {
                            ErrorUtils2.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        true -> {
                            ResultUtils.throwOnFailure(result)
                        }
                    }
                }
            }
            3.toByte() -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(result)
                    // The direction is the only difference from the last branch: variant 3 sends
                    // UP, and every unlisted value sends DOWN.
                    val direction = MoveDirection.UP
                    started = true
                    repository.move(dialogId, direction, MoveOptions.NONE, null, this)
                        .takeIf { it === marker }?.let { return it }
                }
                true -> {
                    when (started) {
                        false -> {
                            ErrorUtils2.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        true -> {
                            ResultUtils.throwOnFailure(result)
                        }
                    }
                }
            }
            else -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(result)
                    val direction = MoveDirection.DOWN
                    started = true
                    // For example, field 4, any value above 3, or a negative byte reaches this
                    // branch and moves the dialog down.
                    repository.move(dialogId, direction, MoveOptions.NONE, null, this)
                        .takeIf { it === marker }?.let { return it }
                }
                true -> {
                    when (started) {
                        false -> {
                            ErrorUtils2.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        true -> {
                            ResultUtils.throwOnFailure(result)
                        }
                    }
                }
            }
        }
        return Unit
    }
}

/*
 * Sends a file-related request as a hand-written continuation with two bodies chosen by field. Any
 * value other than 0 starts variant 0 through repository.runAuthorized and waits for it. Variant 0
 * sends request with the repository's account, session and client info and requires a successful
 * ApiResponse.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.kj0 as Continuation2

// Class: FileDownloadTask

class FileDownloadTask(
    val repository: Repository2,
    val request: MessageRequest,
    completion: Continuation2?,
    // Selects which of the merged coroutine bodies runs.
    val field: Byte,
) : CoroutineImpl(1, completion), SuspendFunction1<Continuation2, Any?> {
    var started: Boolean = false

    override fun invoke(continuation: Continuation2): Any? {
        return (create(continuation) as FileDownloadTask).invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation2?): Continuation2 {
        return unnamed.FileDownloadTask(
            repository = repository,
            request = request,
            completion = continuation,
            field = field
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val marker: Any? = COROUTINE_SUSPENDED
        when (field) {
            0.toByte() -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(result)
                    val sessionId = repository.sessionId
                    // Without a session id nothing is sent and the body finishes with Unit,
                    // raising no error.
                    if (sessionId != null) {
                        val api = ApiRequest(repository.client, 23.toByte())
                        val accountId = repository.accountId
                        val clientInfo = repository.clientInfo
                        // started must be set before send, since a suspended send resumes this
                        // same object with the response as result.
                        started = true
                        val response = api.send(request, accountId, sessionId, clientInfo, this)
                        if (response === marker) {
                            return marker
                        }
                        // ensureSuccess is applied on both paths: here to a direct response, and
                        // below to one delivered on resume.
                        CoroutineHelpers.ensureSuccess(response as ApiResponse<*>)
                    }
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
                    CoroutineHelpers.ensureSuccess(result as ApiResponse<*>)
                }
            }
            else -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    // A new variant-0 task with a null completion is handed to runAuthorized; if
                    // that call suspends, the marker is returned, and a failure comes back later
                    // as result and is rethrown by throwOnFailure.
                    repository.runAuthorized(
                        FileDownloadTask(repository, request, null, 0.toByte()),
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
        }
        return Unit
    }
}

// The service's dialog calls (history, turns, stats, suggestions, create, rename, delete, balance, urgent
// messages, stop, the queue) in PageRepository's way: each gives an ApiResult.
package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DialogApi(val client: io.ktor.client.HttpClient) {
    // The decompiled callers pass a defaults mask or a selector after the client; neither changes a call.
    constructor(client: io.ktor.client.HttpClient, mask: Int) : this(client)

    constructor(client: io.ktor.client.HttpClient, mode: Byte) : this(client)

    constructor(client: io.ktor.client.HttpClient, flag: Boolean) : this(client)

    constructor(client: io.ktor.client.HttpClient, flag: Boolean, mask: Short) : this(client)

    constructor(client: io.ktor.client.HttpClient, flag: Boolean, mask: Int) : this(client)

    /** GET /dialogs/{id}/stats. */
    suspend fun fetchStats(dialogId: String, spec: RequestSpec): ApiResult<Stats> =
        send(HttpMethod.Get, spec, "/dialogs/$dialogId/stats") { it.body<Stats>() }

    /** GET /dialogs/{id}/suggestions: follow-up prompts, empty while a turn runs. */
    suspend fun fetchSuggestions(dialogId: String, spec: RequestSpec): ApiResult<List<String>> =
        send(HttpMethod.Get, spec, "/dialogs/$dialogId/suggestions") { it.body<List<String>>() }

    /** GET /dialogs/{id}/messages?limit=N[&before=T]: the messages before T (epoch ms), oldest first. */
    suspend fun fetchHistory(dialogId: String, limit: Int, before: Long?, spec: RequestSpec): ApiResult<HistoryDto> {
        val query = "?limit=$limit" + (before?.let { "&before=$it" } ?: "")
        return send(HttpMethod.Get, spec, "/dialogs/$dialogId/messages$query") { it.body<HistoryDto>() }
    }

    /** POST /dialogs/{id}/turns: sends a message; the turn that answers it (or the queued one). */
    suspend fun postMessage(request: MessageRequest, dialogId: String, spec: RequestSpec): ApiResult<TurnDto> =
        send(HttpMethod.Post, spec, "/dialogs/$dialogId/turns", { setBody(request) }) { it.body<TurnDto>() }

    /** POST /dialogs: a new dialog with its title, in a project or none. */
    suspend fun createDialog(request: NewDialogRequest, spec: RequestSpec): ApiResult<DialogDto> =
        send(HttpMethod.Post, spec, "/dialogs", { setBody(request) }) { it.body<DialogDto>() }

    /** PUT /dialogs/{id}: renames the dialog; the dialog as it is now. */
    suspend fun renameDialog(request: DialogRequest2, dialogId: String, spec: RequestSpec): ApiResult<DialogDto> =
        send(HttpMethod.Put, spec, "/dialogs/$dialogId", { setBody(request) }) { it.body<DialogDto>() }

    /** POST /dialogs/{id}/move: the dialog into a project, or out of any (MoveDialogRequest); the dialog as it is now. */
    suspend fun moveDialog(dialogId: String, request: DialogRequest, spec: RequestSpec): ApiResult<DialogDto> =
        send(HttpMethod.Post, spec, "/dialogs/$dialogId/move", {
            setBody(io.ktor.http.content.TextContent(kotlinx.serialization.json.Json.encodeToString(MoveDialogRequestSerializer.INSTANCE, request),
                io.ktor.http.ContentType.Application.Json))
        }) { it.body<DialogDto>() }

    /** DELETE /dialogs/{id}. */
    suspend fun deleteDialog(dialogId: String, spec: RequestSpec): ApiResult<Unit> =
        send(HttpMethod.Delete, spec, "/dialogs/$dialogId") { }

    /**
     * Builds the request (JSON accepted; a body as JSON; the spec's headers replace same-named
     * ones), sends it, and maps the outcome as PageRepository does: a non-success status to
     * ErrorInfo with a non-blank body, IO and conversion failures to IoError and ParseError, any
     * other exception to UnexpectedError. Cancellation is rethrown.
     */
    private suspend fun <T> send(
        method: HttpMethod,
        spec: RequestSpec,
        path: String,
        body: (HttpRequestBuilder.() -> Unit)? = null,
        read: suspend (HttpResponse) -> T,
    ): ApiResult<T> = try {
        val response = client.request {
            this.method = method
            url(spec.baseUrl.trimEnd('/') + path)
            header("Accept", "application/json")
            if (body != null) {
                header("Content-Type", "application/json")
                body()
            }
            spec.headers.forEach { (key, value) ->
                headers.remove(key)
                headers.append(key, value)
            }
        }
        if (response.status.isSuccess()) {
            Success(read(response))
        } else {
            ApiResult.Failure(ErrorInfo(response.status.description, response.status.value, response.bodyAsText().takeIf { it.isNotBlank() }))
        }
    } catch (e: io.ktor.client.plugins.ResponseException) {
        val text = runCatching { e.response.bodyAsText() }.getOrNull()
        ApiResult.Failure(ErrorInfo(e.response.status.description, e.response.status.value, text?.takeIf { it.isNotBlank() }))
    } catch (e: IOException) {
        ApiResult.Failure(IoError(e))
    } catch (e: lh0) {
        ApiResult.Failure(ParseError(e))
    } catch (e: d63) {
        ApiResult.Failure(ParseError(e))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult.Failure(UnexpectedError(e))
    }

    /** GET /computer: the cloud computer's state. */
    suspend fun fetchComputer(spec: RequestSpec): ApiResult<ComputerDto> =
        send(HttpMethod.Get, spec, "/computer") { it.body<ComputerDto>() }

    /** POST /computer/recreate: a fresh computer (409 while a turn runs). */
    suspend fun recreateComputer(spec: RequestSpec): ApiResult<ComputerDto> =
        send(HttpMethod.Post, spec, "/computer/recreate") { it.body<ComputerDto>() }

    /** POST /computer/wipe: the workspace emptied (409 while a turn runs). */
    suspend fun wipeComputer(spec: RequestSpec): ApiResult<ComputerDto> =
        send(HttpMethod.Post, spec, "/computer/wipe") { it.body<ComputerDto>() }

    companion object {
        /** GET /balance: the account's paid state and balance. */
        @JvmStatic
        suspend fun getBalance(api: DialogApi, mask: Int, spec: RequestSpec): ApiResult<JsonElement> =
            api.send(HttpMethod.Get, spec, "/balance") { it.body<JsonElement>() }
    }
    /** POST /dialogs/{id}/turns/{turnId}/urgent: a message for the running turn to take up at once. */
    suspend fun sendUrgent(payload: MessageRequest, dialogId: String, turnId: String, spec: RequestSpec): ApiResult<MessageBody> =
        send(HttpMethod.Post, spec, "/dialogs/$dialogId/turns/$turnId/urgent", { setBody(payload) }) { it.body<MessageBody>() }

    /** sendUrgent from a state machine (FileDownloadTask kind 0): the result, or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun send(payload: MessageRequest, dialogId: String, turnId: String, spec: RequestSpec, continuation: Continuation<*>): Any? =
        suspend { sendUrgent(payload, dialogId, turnId, spec) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** POST /dialogs/{id}/turns/{turnId}/stop: stops the running turn (its queue pauses). */
    suspend fun stopTurn(dialogId: String, turnId: String, spec: RequestSpec): ApiResult<TurnDto> =
        send(HttpMethod.Post, spec, "/dialogs/$dialogId/turns/$turnId/stop") { it.body<TurnDto>() }

    /** GET /dialogs/{id}/queue. */
    suspend fun fetchQueue(dialogId: String, spec: RequestSpec): ApiResult<QueueDto> =
        send(HttpMethod.Get, spec, "/dialogs/$dialogId/queue") { it.body<QueueDto>() }

    /** PUT /dialogs/{id}/queue/{itemId}: a queued message's new text. */
    suspend fun editQueued(dialogId: String, itemId: String, text: String, spec: RequestSpec): ApiResult<QueueDto> =
        send(HttpMethod.Put, spec, "/dialogs/$dialogId/queue/$itemId", { setBody(QueueEditRequest(text)) }) { it.body<QueueDto>() }

    /** DELETE /dialogs/{id}/queue/{itemId} (ItemRemovalCoroutine kind 0). */
    suspend fun remove(dialogId: String, itemId: String?, spec: RequestSpec): ApiResult<QueueDto> =
        send(HttpMethod.Delete, spec, "/dialogs/$dialogId/queue/$itemId") { it.body<QueueDto>() }

    /** GET /dialogs/{id}/turns/{turnId}: the turn's status (ItemRemovalCoroutine kind 1). */
    suspend fun fetch(dialogId: String, turnId: String, spec: RequestSpec): ApiResult<TaskInfo> =
        send(HttpMethod.Get, spec, "/dialogs/$dialogId/turns/$turnId") { TaskInfo(it.body<TurnDto>()) }

    /** Stops the turn [turnId] (ItemRemovalCoroutine's cancel). */
    suspend fun cancel(dialogId: String, turnId: String?, spec: RequestSpec): ApiResult<TurnDto> = stopTurn(dialogId, turnId!!, spec)

    /** POST /dialogs/{id}/queue/{itemId}/move: the message one place up or down, or to a position. */
    suspend fun moveQueued(dialogId: String, itemId: String, move: QueueMoveRequest, spec: RequestSpec): ApiResult<QueueDto> =
        send(HttpMethod.Post, spec, "/dialogs/$dialogId/queue/$itemId/move", { setBody(move) }) { it.body<QueueDto>() }

    /** ListMoveTask kind 0 from its state machine: the queued message [itemId] goes first; the result, or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun postQueueOrder(dialogId: String, itemId: String, spec: RequestSpec, continuation: Continuation<*>): Any? =
        suspend { moveQueued(dialogId, itemId, QueueMoveRequest(0), spec) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** DELETE /dialogs/{id}/queue: drops every queued message. */
    suspend fun clearQueue(dialogId: String, spec: RequestSpec): ApiResult<QueueDto> =
        send(HttpMethod.Delete, spec, "/dialogs/$dialogId/queue") { it.body<QueueDto>() }

    /** POST /dialogs/{id}/queue/resume: a paused queue goes on. */
    suspend fun resumeQueue(dialogId: String, spec: RequestSpec): ApiResult<QueueDto> =
        send(HttpMethod.Post, spec, "/dialogs/$dialogId/queue/resume") { it.body<QueueDto>() }

    /** GET /dialogs/{id}: the dialog as the list shows it. */
    suspend fun getDialog(dialogId: String, spec: RequestSpec): ApiResult<DialogDto> =
        send(HttpMethod.Get, spec, "/dialogs/$dialogId") { it.body<DialogDto>() }

    /** DialogApi over a repository's client (the files screen holds an ApiClient). */
    constructor(repository: PageRepository, flag: Boolean) : this(repository.client)

    /** POST /computer/files/folder: a new folder in the computer's workspace; its path. */
    suspend fun send(request: FolderRequest, spec: RequestSpec): ApiResult<CreatedFolder> =
        send(HttpMethod.Post, spec, "/computer/files/folder", { setBody(request) }) { it.body<CreatedFolder>() }

    /** POST /dialogs/{id}/seen: the dialog is marked seen (204). */
    suspend fun markSeen(dialogId: String, spec: RequestSpec): ApiResult<Unit> =
        send(HttpMethod.Post, spec, "/dialogs/$dialogId/seen") { }

    /** GET /dialogs/{id}/rating: the dialog's star rating (404 while it has none). */
    suspend fun fetchRating(dialogId: String, spec: RequestSpec): ApiResult<DialogRatingDto> =
        send(HttpMethod.Get, spec, "/dialogs/$dialogId/rating") { it.body<DialogRatingDto>() }

    /** PUT /dialogs/{id}/rating: the dialog's star rating, reasons and comment (204). */
    suspend fun putRating(dialogId: String, rating: DialogRatingDto, spec: RequestSpec): ApiResult<Unit> =
        send(HttpMethod.Put, spec, "/dialogs/$dialogId/rating", { setBody(rating) }) { }

    /** DELETE /dialogs/{id}/rating: the dialog's rating is removed (204). */
    suspend fun deleteRating(dialogId: String, spec: RequestSpec): ApiResult<Unit> =
        send(HttpMethod.Delete, spec, "/dialogs/$dialogId/rating") { }

    /** POST /dialogs/{id}/messages/{messageId}/rating: a thumbs up or down on one answer (204). */
    suspend fun rateMessage(dialogId: String, rating: TurnRatingDto, spec: RequestSpec): ApiResult<Unit> =
        send(HttpMethod.Post, spec, "/dialogs/$dialogId/messages/${rating.messageId}/rating", { setBody(rating) }) { }

    /** POST /dialogs/{id}/answers: the answers to the question block the agent waits on (204). */
    suspend fun postAnswer(dialogId: String, answer: AnswerRequest, spec: RequestSpec): ApiResult<Unit> =
        send(HttpMethod.Post, spec, "/dialogs/$dialogId/answers", {
            setBody(io.ktor.http.content.TextContent(kotlinx.serialization.json.Json.encodeToString(AnswerRequestSerializer, answer),
                io.ktor.http.ContentType.Application.Json))
        }) { }

    /** GET /dialogs/{id}/spend: what the dialog's turns spent (CoroutineTask kind 13). */
    suspend fun fetchDialogSpend(dialogId: String, spec: RequestSpec): ApiResult<DialogSpend> =
        send(HttpMethod.Get, spec, "/dialogs/$dialogId/spend") { it.body<DialogSpend>() }

    /** GET /computer/files?path=: the workspace folder's entries. */
    suspend fun listFolder(path: String, spec: RequestSpec): ApiResult<FolderListing> =
        send(HttpMethod.Get, spec, "/computer/files?path=" + UrlCodec.encode(path, false)) { it.body<FolderListing>() }

    /** POST /dialogs/{id}/rating, or /dialogs/{id}/messages/{messageId}/rating for one answer: the rating is kept (204). */
    suspend fun rate(dialogId: String, messageId: String?, rating: DialogRatingDto, spec: RequestSpec): ApiResult<Unit> =
        send(HttpMethod.Post, spec, "/dialogs/$dialogId" + (if (messageId != null) "/messages/$messageId" else "") + "/rating", { setBody(rating) }) { }
}

/** The dialog's parts name DialogApi so (ItemRemovalCoroutine). */
typealias ApiRequest = DialogApi

/** A turn's status as ItemRemovalCoroutine reads it. */
class TaskInfo(turn: TurnDto) {
    val status = ToolStatus.entries.firstOrNull { it.name.equals(turn.status, ignoreCase = true) }
}

// The suspend steps LimitStore's feed and uploader run (FetchTask, LatestTask, TransferTask, FinishTask,
// ConfirmPartsTask, CollectorTask, TimedTask), the scopes it runs them in, and ServiceClient, the upload client
// AgentApiClient.createAgentClient hands out.
package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.ListSerializer

/** Runs [block] in a child scope of the caller; a failing child fails the caller. */
suspend fun inScope(block: suspend (CoroutineScope) -> Any?): Any? = coroutineScope { block(this) }

/** Runs [block] in a supervisor scope: a failing child does not cancel its siblings. */
suspend fun inIsolatedScope(block: suspend (CoroutineScope) -> Any?): Any? = supervisorScope { block(this) }

/** Sends the spec's headers with a feed request. */
private fun io.ktor.client.request.HttpRequestBuilder.specHeaders(spec: RequestSpec) {
    header("Accept", "application/json")
    spec.headers.forEach { (key, value) ->
        headers.remove(key)
        headers.append(key, value)
    }
}

/**
 * A feed call of a quality-11 LimitStore (minWidth the client, minHeight the spec B). Selector 0: GET site-news
 * (locale [arg]) as RemoteNotes; 1: POST ui-state/prbo-bot.news marking [arg] (a createdAt) as seen. Either gives
 * an ApiSuccess; a failed status throws, which the store's callOrNull turns into null.
 */
class FetchTask(private val owner: Any?, private val arg: Any?, completion: Any?, private val selector: Int) : suspend () -> Any? {
    constructor(owner: Any?, arg: Any?, completion: Any?, selector: Byte) : this(owner, arg, completion, selector.toInt())

    override suspend fun invoke(): Any? {
        val store = owner as LimitStore
        val client = store.minWidth as HttpClient
        val spec = store.minHeight as RequestSpec
        return when (selector) {
            0 -> {
                val response = client.get(spec.baseUrl.trimEnd('/') + "/site-news") {
                    (arg as String?)?.let { parameter("locale", it) }
                    specHeaders(spec)
                }
                if (!response.status.isSuccess()) throw IOException("site-news: " + response.status.value)
                Success(ApiHttp.json.decodeFromString(ListSerializer(RemoteNote.serializer()), response.bodyAsText()))
            }
            else -> PageRepository(client).fetchNewsState(NewsRequest(arg as String?), spec).getOrThrow().let { Success(it) }
        }
    }
}

/** GET site-news/latest for a quality-11 LimitStore: an ApiSuccess of the LatestResponse. The byte is the R8 selector. */
class LatestTask(private val store: LimitStore, completion: Any?, private val selector: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val client = store.minWidth as HttpClient
        val spec = store.minHeight as RequestSpec
        val response = client.get(spec.baseUrl.trimEnd('/') + "/site-news/latest") { specHeaders(spec) }
        if (!response.status.isSuccess()) throw IOException("site-news/latest: " + response.status.value)
        return Success(ApiHttp.json.decodeFromString(LatestResponse.serializer(), response.bodyAsText()))
    }
}

/**
 * The single-part transfer of a presign that came without a part plan. Such a presign names no storage URL, so the
 * whole source goes through the server upload; the outcome is that upload's receipt (TransferDone).
 */
class TransferTask(
    private val store: LimitStore,
    private val presign: UploadPresign,
    private val source: UploadSource,
    private val length: Any?,
    private val streams: Int?,
    private val progress: ProgressReporter,
    private val started: kotlinx.coroutines.CompletableDeferred<Unit>,
    completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        started.complete(Unit)
        return TransferDone(store.uploadDirect(source, progress))
    }
}

/** Confirms a single-part upload (complete without parts). Selector 0 after a transfer, 1 after a timed-out one. */
class FinishTask(
    private val store: LimitStore,
    private val presign: UploadPresign,
    private val progress: ProgressReporter,
    completion: Any?,
    private val selector: Byte,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = store.completeDirect(presign.uploadId, progress)
}

/** Confirms a multipart upload with its parts (keyed by number), in part order. The byte is the R8 selector. */
class ConfirmPartsTask(
    private val store: LimitStore,
    private val uploadId: String,
    private val parts: Map<Int, UploadedPart>,
    private val progress: ProgressReporter,
    completion: Any?,
    private val selector: Byte,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = store.completeParts(uploadId, parts.toSortedMap().values.toList(), progress)
}

/** Collects [source] into [handler]. The byte is the R8 selector. */
class CollectorTask(
    private val store: LimitStore,
    private val source: EventSource,
    private val handler: EventHandler,
    completion: Any?,
    private val selector: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        source.collect(handler)
        return Unit
    }
}

/** Runs the store's one-time initialization, within [timeout] milliseconds when one is given. */
class TimedTask(private val store: LimitStore, private val timeout: Long?, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (timeout == null) store.ensureInitialized() else withTimeout(timeout) { store.ensureInitialized() }
        return Unit
    }
}

/**
 * The upload client: the uploader (a quality-17 LimitStore on B with the remembered stream preference), an optional
 * default progress reporter and scope. The mask marks the arguments left at their defaults.
 */
class ServiceClient(val uploader: LimitStore, val progress: ProgressReporter?, val scope: CoroutineScope?, mask: Int) {
    /** Uploads [source], reporting to [reporter] (or the default one); gives the UploadReceipt. */
    suspend fun upload(source: UploadSource, reporter: ProgressReporter? = null): Any? =
        uploader.upload(source, reporter ?: progress ?: ProgressReporter { _, _, _ -> })
}

// The names ErrorReporter's bodies use: the unreadable-answer report and its sink, the request job tied to the client's job, and the scoped sender.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** An answer whose body could not be read (JSON that does not convert). */
typealias MalformedResponseException = io.ktor.serialization.JsonConvertException

/** An answer that does not decode into the expected type. */
typealias ResponseDecodeException = kotlinx.serialization.SerializationException

/** An answer of a content type no converter reads. */
typealias UnexpectedResponseException = io.ktor.client.call.NoTransformationFoundException

/** A call whose answer could not be read, as ErrorReporter reads it: its request (key and body) and its answer's text. */
interface ReportedCall {
    fun request(): Request
    fun response(): Response

    interface Request {
        val key: String?
        val bodyText: Lazy<Any?>
    }

    interface Response {
        val text: String?
    }
}

/** What the app reports of a failure: its kind, the answer's text, the request's body, a tag and the cause. */
class AnswerError(
    val kind: ErrorKind,
    val responseText: String?,
    val requestBody: String?,
    val tag: String?,
    val cause: Throwable,
)

/** Where ErrorReporter sends the answers it could not read. */
fun interface ErrorSink {
    fun report(error: AnswerError)
}

/** The pipeline stage a request passes through: proceed runs the rest. */
typealias RequestStage = io.ktor.util.pipeline.PipelineContext<Any, io.ktor.client.request.HttpRequestBuilder>

/** A job of the client (the engine's job that its requests are tied to). */
typealias WorkJob = Job

/** Calls [handler] when the job completes (its cause when it failed). */
fun Job.onCompletion(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)

/** Whatever owns a client: its [client] scope holds the client's job. */
interface ClientOwner {
    val client: CoroutineScope
}

/** A failure to complete a job with: its [cause]; [handled] whether it was already reported. */
class FailureOutcome(@JvmField val cause: Throwable, @JvmField val handled: Boolean)

/** A request's own job: a supervisor child of [parent], finished when the request is done. */
@OptIn(InternalForInheritanceCoroutinesApi::class)
class RequestJob private constructor(private val job: CompletableJob) : CompletableJob by job {
    constructor(parent: Job?) : this(SupervisorJob(parent))

    fun completeWith(outcome: FailureOutcome): Boolean = job.completeExceptionally(outcome.cause)

    fun finish(): Boolean = job.complete()
}

/**
 * Links a request job to the client's job. Kind 19 (on the client's job): the request job fails
 * with the client's failure, or completes with it. Kind 20 (on the request job): the link to the
 * client's job is dropped.
 */
class JobLinkHandler(private val target: Any?, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            19 -> {
                val job = target as RequestJob
                if (cause != null) job.cancel(CancellationException("The client's engine failed", cause)) else job.complete()
            }
            else -> (target as DisposableHandle).dispose()
        }
    }
}

/** The next sender in the chain. */
typealias Sender = io.ktor.client.plugins.Sender

/** A sender with the coroutine context of the client it sends for; proceed hands a request on. */
class ScopedSender(private val sender: Sender, override val coroutineContext: CoroutineContext) : CoroutineScope {
    suspend fun proceed(request: io.ktor.client.request.HttpRequestBuilder): io.ktor.client.call.HttpClientCall = sender.execute(request)
}

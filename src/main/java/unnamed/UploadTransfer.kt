// The uploader's transfer of one body (a part, or the whole file to files/uploads/server): its timings
// (UploadSettings), the stall and response watch (uploadBody), the progress it reports (PartProgress, DirectProgress),
// the read probe of the source, and the outcome of a single-part transfer.
package unnamed

import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.delay

/** How long a transfer may go without its first byte going out, and how long the answer may take once it is sent. */
data class UploadTimeouts(val initialStall: Duration, val responseDeadline: Duration)

/**
 * The upload timings (the values AgentApiClient lists): stall windows of 12 to 90 s (one stream) and 20 to 180 s
 * (parallel streams, the server upload), a 7-minute answer for the server upload and 1 to 5 minutes for a part,
 * confirm retries after 500 ms and 10 s (500 ms after a timed-out transfer), a 750 ms part retry base and a
 * 500 ms progress tick.
 */
class UploadSettings {
    val serialTimeouts = UploadTimeouts(12.seconds, 1.minutes)
    val parallelTimeouts = UploadTimeouts(20.seconds, 1.minutes)
    val directTimeouts = UploadTimeouts(20.seconds, 7.minutes)
    val directStallTimeout: Duration = 180.seconds
    val confirmDelays: List<Duration> = listOf(500.milliseconds, 10.seconds)
    val recoveryDelays: List<Duration> = listOf(500.milliseconds)
    val retryDelay: Duration = 750.milliseconds
    val progressInterval: Duration = 500.milliseconds

    /** The stall window of a part: 12 s plus 1 s per 64 KiB, at most 90 s. */
    fun stallTimeoutFor(length: Long): Duration = (12 + length / 65536).coerceAtMost(90).seconds
}

/**
 * PUTs [length] bytes of [source] from [offset] to [url] and gives the storage's answer. The transfer fails as
 * INITIAL_STALL when no byte went out within the initial stall, STALL when no byte went out for [stallTimeout],
 * RESPONSE_TIMEOUT (requestSent) when the answer did not come within the deadline after the body, NETWORK on an
 * I/O error; [onSent] gets the bytes sent so far every [progressInterval].
 */
suspend fun uploadBody(
    client: HttpClient,
    url: String,
    source: UploadSource,
    offset: Long,
    length: Long,
    contentType: String,
    headers: Map<String, String>,
    timeouts: UploadTimeouts,
    stallTimeout: Duration,
    progressInterval: Duration,
    onSent: (Long) -> Unit,
): UploadResponse = supervisorScope {
    val sent = AtomicLong(0)
    val bodySent = AtomicBoolean(false)
    var lastMove = TimeSource.Monotonic.markNow()
    val started = TimeSource.Monotonic.markNow()
    val body = object : OutgoingContent.WriteChannelContent() {
        override val contentLength: Long = length
        override val contentType: ContentType = ContentType.parse(contentType)

        override suspend fun writeTo(channel: ByteWriteChannel) {
            source.open().use { input ->
                var skip = offset
                while (skip > 0) {
                    val n = input.skip(skip)
                    if (n <= 0) throw IOException("source ended before offset $offset")
                    skip -= n
                }
                val buffer = ByteArray(64 * 1024)
                var left = length
                while (left > 0) {
                    val n = input.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
                    if (n < 0) throw IOException("source ended before its length")
                    channel.writeFully(buffer, 0, n)
                    left -= n
                    sent.addAndGet(n.toLong())
                    lastMove = TimeSource.Monotonic.markNow()
                }
            }
            bodySent.set(true)
            lastMove = TimeSource.Monotonic.markNow()
        }
    }
    val call = async {
        val response = client.put(url) {
            headers.forEach { (n, v) -> header(n, v) }
            setBody(body)
        }
        UploadResponse(response.status.value, response.headers["ETag"], response.bodyAsText())
    }
    try {
        while (call.isActive) {
            delay(progressInterval)
            if (!call.isActive) break
            onSent(sent.get())
            val failure = when {
                bodySent.get() && lastMove.elapsedNow() > timeouts.responseDeadline -> FailureReason.RESPONSE_TIMEOUT
                !bodySent.get() && sent.get() == 0L && started.elapsedNow() > timeouts.initialStall -> FailureReason.INITIAL_STALL
                !bodySent.get() && sent.get() > 0L && lastMove.elapsedNow() > stallTimeout -> FailureReason.STALL
                else -> null
            }
            if (failure != null) {
                call.cancel()
                throw UploadException(UploadStep.TRANSFER, failure, requestSent = bodySent.get())
            }
        }
        onSent(sent.get())
        call.await()
    } catch (e: UploadException) {
        throw e
    } catch (e: CancellationException) {
        throw e
    } catch (e: IOException) {
        throw UploadException(UploadStep.TRANSFER, FailureReason.NETWORK, requestSent = bodySent.get(), cause = e)
    }
}

/** A part's progress: its bytes sent so far on top of the parts already done, as a share of the whole upload. */
class PartProgress(
    private val partUploaded: Ref.LongRef,
    private val progress: ProgressReporter?,
    private val uploaded: Ref.LongRef,
    private val total: Long,
) : (Long) -> Unit {
    override fun invoke(sent: Long) {
        partUploaded.element = sent
        progress?.report(progressFraction(uploaded.element + sent, total), UploadStage.UPLOADING, false)
    }
}

/** The whole file's progress in a direct (or single-part) upload; the byte is the R8 selector. */
class DirectProgress(private val progress: ProgressReporter?, private val length: Long, private val selector: Byte) : (Long) -> Unit {
    override fun invoke(sent: Long) {
        progress?.report(progressFraction(sent, length), UploadStage.UPLOADING, false)
    }
}

/** Reads the source's first byte on the calling (IO) dispatcher; fails if it cannot be opened. The byte is the R8 selector. */
class ReadProbe(private val source: UploadSource, completion: Any?, private val selector: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = source.open().use { it.read() }
}

/** How a single-part transfer ended: with the upload's final value, or with the result of the one attempt. */
sealed interface TransferOutcome

class TransferDone(val value: Any?) : TransferOutcome

class TransferAttempt(val result: kotlin.Result<Any?>) : TransferOutcome

/*
 * Each instance handles one of three kinds of suspend work, chosen by kind. Kind 0 picks a safe
 * file name from Content-Disposition and copies the response body into it. Kind 4 loops forever,
 * building a request that carries the last event id and executing it with a new kind 3 instance.
 * Kind 3 checks the status, announces the connection and passes the body lines to
 * EventLineHandler. The lastEventId, attempt and connected refs are created once per stream call
 * and shared by every kind 3 instance it spawns, so their updates persist across reconnects.
 */
package unnamed

import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentDisposition
import io.ktor.http.HeaderValue
import io.ktor.http.HeaderValueWithParameters
import io.ktor.http.HttpStatusCode
import io.ktor.http.decodeURLPart
import io.ktor.http.isSuccess
import io.ktor.http.parseHeaderValue
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

/**
 * Suspend block used in several places; [kind] selects which of them an instance runs:
 * 0 downloads a response into a directory, 3 handles one event stream response and 4 keeps an event
 * stream connected (1 and 2, an image loader's, stay out: README).
 */
class FileDownloadJob private constructor(private val kind: Int) : suspend (Any?) -> Any? {
    private var directory: File? = null
    private var fileName: String? = null

    /**
     * Set only by the kind 3 and kind 4 constructors; kind 0 leaves it null.
     */
    private var streamClient: EventStreamClient? = null
    private var producer: ProducerScope<Any>? = null
    /**
     * Becomes true after the first successful response and stays true, so later responses can tell
     * a reconnect from a first connect.
     */
    private var connected: Ref.BooleanRef? = null
    private var lastEventId: Ref.ObjectRef<String?>? = null
    private var attempt: Ref.IntRef? = null
    private var initialEventId: String? = null

    constructor(
        streamClient: EventStreamClient,
        producer: ProducerScope<Any>,
        connected: Ref.BooleanRef,
        lastEventId: Ref.ObjectRef<String?>,
        attempt: Ref.IntRef
    ) : this(3) {
        this.streamClient = streamClient
        this.producer = producer
        this.connected = connected
        this.lastEventId = lastEventId
        this.attempt = attempt
    }

    constructor(directory: File, fileName: String) : this(0) {
        this.directory = directory
        this.fileName = fileName
    }

    // SuspendLambdaTask kind 7's form: a completion (unused) after the name.
    constructor(directory: File, fileName: String?, completion: Any?) : this(directory, fileName!!)

    constructor(initialEventId: String?, streamClient: EventStreamClient) : this(4) {
        this.initialEventId = initialEventId
        this.streamClient = streamClient
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? = when (kind) {
        0 -> run(argument as HttpResponse)
        3 -> handleStream(argument as HttpResponse)
        else -> stream(argument as ProducerScope<Any>)
    }

    private suspend fun run(response: HttpResponse): File {
        // A non-success status throws IllegalStateException, and no file is created.
        if (!response.status.isSuccess()) {
            error("The download answered " + response.status)
        }

        val header = response.headers["Content-Disposition"]
        var disposition: HeaderValueWithParameters? = null
        if (header != null) {
            // If the header cannot be parsed, disposition stays null and the constructor's
            // fileName is used.
            disposition = try {
                val value = b80.N0(parseHeaderValue(header)) as HeaderValue
                ContentDisposition(value.value, value.params)
            } catch (e: Exception) {
                null
            }
        }

        // The RFC 5987 form ("filename*") wins when it is UTF-8 encoded
        var childFileName: String? = null
        if (disposition != null) {
            val fileNameStar = disposition.parameter("filename*")
            if (fileNameStar != null) {
                // Example: "UTF-8''na%C3%AFve.txt" has encoding "UTF-8" and encoded
                // "na%C3%AFve.txt", which is then percent-decoded. Without "''" the result is "",
                // which the empty check below rejects.
                var encoded: String? = fileNameStar.substringAfter("''", "")
                val encoding = fileNameStar.substringBefore("'")
                if (!encoding.equals("UTF-8", ignoreCase = true)) {
                    encoded = null
                }
                if (encoded != null) {
                    childFileName = try {
                        encoded.decodeURLPart()
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }

        // The plain filename parameter is used only when the starred form is absent, not UTF-8, or
        // fails to decode.
        if (childFileName == null && disposition != null) {
            childFileName = disposition.parameter("filename")
        }

        // Keep only the last path segment so the file stays inside the directory
        var finalName: String? = null
        if (childFileName != null) {
            // Example: "../x\\report.pdf" becomes "report.pdf" after both separators are stripped.
            val afterSlash = childFileName.substringAfterLast('/')
            finalName = afterSlash.substringAfterLast('\\').trim()
        }

        var targetName: String? = fileName
        if (finalName != null) {
            // Names that are empty, "." or ".." are dropped, and the fileName passed in is kept.
            if (finalName.isEmpty() || finalName == "." || finalName == "..") {
                finalName = null
            }
            if (finalName != null) {
                targetName = finalName
            }
        }

        // FileOutputStream replaces any existing file of that name, and use closes the stream even
        // if the copy throws.
        val file = File(directory, targetName)
        FileOutputStream(file).use { outputStream ->
            na3.s(v20.y(response), outputStream, Long.MAX_VALUE)
        }

        return file
    }

    private suspend fun handleStream(response: HttpResponse) {
        val client = streamClient!!
        val producer = producer!!
        val connected = connected!!
        val lastEventId = lastEventId!!

        val status = response.status
        if (!status.isSuccess()) {
            val code = status.value
            // Client errors other than these two are not worth retrying
            if (400 <= code && code < 500 && status != HttpStatusCode.RequestTimeout && status != HttpStatusCode.TooManyRequests) {
                throw EventStreamStatusException(status)
            }
            Errors.fail("The event stream answered ", status)
            return
        }

        producer.send(StreamConnected)
        // A restart is reported only after an earlier connection when there is no event id to
        // resume from.
        if (connected.element && lastEventId.element == null) {
            producer.send(StreamRestarted)
        }
        connected.element = true
        // Resetting attempt makes the next failure's delay start again from attempt 0.
        attempt!!.element = 0

        na3.L(v20.y(response), EventLineHandler(lastEventId, client, producer))
    }

    private suspend fun stream(producer: ProducerScope<Any>): Nothing {
        val client = streamClient!!
        // Starts from initialEventId and is updated by EventLineHandler, so each reconnect sends
        // the most recent id.
        val lastEventId = Ref.ObjectRef<String?>()
        lastEventId.element = initialEventId
        val attempt = Ref.IntRef()
        val connected = Ref.BooleanRef()

        // Reconnects right away after a normal end, and after a delay after a failure
        while (true) {
            try {
                val request = HttpRequestBuilder()
                request.url(client.url)
                request.headers.append("Accept", EventStreamClient.acceptType.toString())
                val id = lastEventId.element
                // q73.F is called with the Last-Event-ID name only when an id is known.
                if (id != null) {
                    q73.F(request, "Last-Event-ID", id)
                }
                val timeout = by1()
                timeout.b(Long.MAX_VALUE)
                timeout.c(w71.e(client.timeout))
                request.setCapability(HttpTimeoutCapability, timeout)
                request.method = kw1.b
                // The kind 3 instance receives the same refs, so its changes to connected, attempt
                // and lastEventId are visible in the next iteration.
                HttpStatement(request, client.httpClient).execute(FileDownloadJob(client, producer, connected, lastEventId, attempt))
            } catch (e: CancellationException) {
                throw e
            } catch (e: EventStreamStatusException) {
                throw e
            } catch (e: Exception) {
                producer.send(StreamDisconnected)
                delay(client.retryPolicy.delayFor(attempt.element++))
            }
        }
    }
}

package unnamed

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

/**
 * Suspend block used in several places; [kind] selects which of them an instance runs:
 * 0 downloads a response into a directory, 1 turns a network response into a fetch result,
 * 2 loads a result into a state, 3 handles one event stream response and 4 keeps an event
 * stream connected.
 */
class FileDownloadJob private constructor(private val kind: Int) : suspend (Any?) -> Any? {
    /**
     * Each constructor sets only the fields its kind uses and leaves the rest null, so every
     * branch unwraps its own fields with !! and fails fast if run under the wrong kind.
     */
    private var directory: File? = null
    private var fileName: String? = null

    private var cacheEntry: Ref.ObjectRef<h24?>? = null
    private var fetcher: k43? = null
    private var cacheResponse: Ref.ObjectRef<n43?>? = null
    private var networkRequest: m43? = null

    private var provider: ClientProvider? = null
    private var context: Context? = null
    private var config: RequestConfig? = null
    private var resultState: f13? = null
    private var errorState: f13? = null

    private var streamClient: EventStreamClient? = null
    private var producer: ProducerScope<Any>? = null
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

    constructor(
        cacheEntry: Ref.ObjectRef<h24?>,
        fetcher: k43,
        cacheResponse: Ref.ObjectRef<n43?>,
        networkRequest: m43
    ) : this(1) {
        this.cacheEntry = cacheEntry
        this.fetcher = fetcher
        this.cacheResponse = cacheResponse
        this.networkRequest = networkRequest
    }

    constructor(
        provider: ClientProvider,
        context: Context,
        config: RequestConfig,
        resultState: f13,
        errorState: f13
    ) : this(2) {
        this.provider = provider
        this.context = context
        this.config = config
        this.resultState = resultState
        this.errorState = errorState
    }

    constructor(directory: File, fileName: String) : this(0) {
        this.directory = directory
        this.fileName = fileName
    }

    constructor(initialEventId: String?, streamClient: EventStreamClient) : this(4) {
        this.initialEventId = initialEventId
        this.streamClient = streamClient
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? = when (kind) {
        0 -> run(argument as jx1)
        1 -> fetch(argument as n43)
        2 -> load()
        3 -> handleStream(argument as jx1)
        else -> stream(argument as ProducerScope<Any>)
    }

    private suspend fun run(response: jx1): File {
        if (!q00.L(response.f())) {
            error("The download answered " + response.f())
        }

        val header = response.a().e("Content-Disposition")
        var disposition: b2? = null
        if (header != null) {
            disposition = try {
                val value = b80.N0(z00.I(header)) as cs1
                rh0(value.a, value.b)
            } catch (e: Exception) {
                null
            }
        }

        // The RFC 5987 form ("filename*") wins when it is UTF-8 encoded
        var childFileName: String? = null
        if (disposition != null) {
            val fileNameStar = disposition.n("filename*")
            if (fileNameStar != null) {
                // For "UTF-8''a%20b.txt" this gives "a%20b.txt" with charset "UTF-8". Without the
                // "''" separator the value is empty, and any other charset drops this form for the
                // plain filename.
                var encoded: String? = fileNameStar.substringAfter("''", "")
                val encoding = fileNameStar.substringBefore("'")
                if (!encoding.equals("UTF-8", ignoreCase = true)) {
                    encoded = null
                }
                if (encoded != null) {
                    childFileName = try {
                        m70.e(0, 0, 11, encoded, false)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }

        if (childFileName == null && disposition != null) {
            childFileName = disposition.n("filename")
        }

        // Keep only the last path segment so the file stays inside the directory
        var finalName: String? = null
        if (childFileName != null) {
            // Both separators are stripped, so "../x/..\\report.pdf" becomes "report.pdf".
            val afterSlash = childFileName.substringAfterLast('/')
            finalName = afterSlash.substringAfterLast('\\').trim()
        }

        var targetName: String? = fileName
        if (finalName != null) {
            // Empty, "." or ".." would name the directory itself or its parent, so fileName is
            // used instead.
            if (finalName.isEmpty() || finalName == "." || finalName == "..") {
                finalName = null
            }
            if (finalName != null) {
                targetName = finalName
            }
        }

        val file = File(directory, targetName)
        // An existing file of that name is truncated and overwritten, and use closes the stream
        // even if copying throws.
        FileOutputStream(file).use { outputStream ->
            na3.s(v20.y(response), outputStream, Long.MAX_VALUE)
        }

        return file
    }

    private suspend fun fetch(response: n43): Any? {
        val entry = cacheEntry!!
        val fetcher = fetcher!!
        val cacheResponse = cacheResponse!!

        entry.element = fetcher.j(entry.element, cacheResponse.element, response)
        k43.f(response)

        // A non-null entry is read back from the fetcher. Otherwise the body is used directly and
        // null is returned unless buffer.i is positive.
        val current = entry.element
        if (current != null) {
            cacheResponse.element = fetcher.i(current)
            val source = fetcher.g(entry.element!!)
            val contentType = cacheResponse.element?.d?.a()
            return fw4(source, k43.d(fetcher.a, contentType), pm0.NETWORK)
        }

        // A response without a body throws IllegalStateException.
        val body = response.e ?: error("body == null")
        val buffer = qb3.M(body)
        if (buffer.i > 0L) {
            val source = gw4(buffer, fetcher.c(), null)
            return fw4(source, k43.d(fetcher.a, response.d.a()), pm0.NETWORK)
        }
        return null
    }

    private suspend fun load() {
        try {
            val state = resultState!!
            val client = provider!!.obtain()
            state.setValue(client.execute(ClientRequest(context!!, config!!)))
        } catch (e: IOException) {
            errorState!!.getValue()
        }
    }

    private suspend fun handleStream(response: jx1) {
        val client = streamClient!!
        val producer = producer!!
        val connected = connected!!
        val lastEventId = lastEventId!!

        val status = response.f()
        if (!q00.L(status)) {
            val code = status.h
            // Client errors other than these two are not worth retrying
            if (400 <= code && code < 500 && status != zx1.q && status != zx1.r) {
                // This exception is rethrown by the reconnect loop in stream, so it ends the
                // stream instead of retrying.
                throw EventStreamStatusException(status)
            }
            // If Errors.fail returns, this handler returns normally and stream reconnects at once.
            Errors.fail("The event stream answered ", status)
            return
        }

        producer.send(StreamConnected)
        // Sent only on a reconnection when no event id has been seen, so no Last-Event-ID header
        // went with the request.
        if (connected.element && lastEventId.element == null) {
            producer.send(StreamRestarted)
        }
        connected.element = true
        // A successful connection resets the count, so the next failure waits the first retry
        // delay again.
        attempt!!.element = 0

        na3.L(v20.y(response), EventLineHandler(lastEventId, client, producer, null))
    }

    private suspend fun stream(producer: ProducerScope<Any>): Nothing {
        val client = streamClient!!
        // These refs are shared with every per-connection handler, so the event id, attempt count
        // and connected flag carry over across reconnects.
        val lastEventId = Ref.ObjectRef<String?>()
        lastEventId.element = initialEventId
        val attempt = Ref.IntRef()
        val connected = Ref.BooleanRef()

        // Reconnects right away after a normal end, and after a delay after a failure
        while (true) {
            try {
                val request = ax1()
                sl5.c(request.a, client.url)
                request.c.c("Accept", EventStreamClient.acceptType.toString())
                val id = lastEventId.element
                if (id != null) {
                    q73.F(request, "Last-Event-ID", id)
                }
                val timeout = by1()
                timeout.b(Long.MAX_VALUE)
                timeout.c(w71.e(client.timeout))
                request.c(timeout)
                request.d(kw1.b)
                // A new kind-3 instance is built for each connection but shares the same refs.
                g32(request, client.httpClient).v(FileDownloadJob(client, producer, connected, lastEventId, attempt))
            } catch (e: CancellationException) {
                throw e
            } catch (e: EventStreamStatusException) {
                throw e
            } catch (e: Exception) {
                producer.send(StreamDisconnected)
                // The count is passed before incrementing, so the first failure uses 0, the next
                // 1, and so on.
                delay(client.retryPolicy.delayFor(attempt.element++))
            }
        }
    }
}

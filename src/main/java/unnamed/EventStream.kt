// The dialog's event stream (GET /dialogs/{id}/events, Server-Sent Events): FileDownloadJob kinds 4 (connect and
// reconnect) and 3 (one connection) run it; EventLineHandler reads a connection's id/event/data lines into StreamSignals.
package unnamed

import io.ktor.client.HttpClient
import io.ktor.http.ContentType
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.channelFlow

/** The stream answered a client error that a retry won't mend: it ends. */
class EventStreamStatusException(val status: io.ktor.http.HttpStatusCode) : IOException("The event stream answered $status")

/** FileDownloadJob's name of the stream. */
typealias EventStreamClient = EventStream

/** FileDownloadJob's name of the signal that a reconnection came without an event id. */
typealias StreamRestarted = StreamReset

/**
 * Reads [url] as Server-Sent Events through FileDownloadJob kind 4 and hands its signals to [signals]: each event
 * as an EventEnvelope, StreamConnected on a connection (and StreamReset when it reconnected without an event id),
 * StreamDisconnected on a failure, after which a reconnect follows after [retryPolicy]'s delay. A 4xx other than
 * 408 and 429 ends the stream with EventStreamStatusException. A connection quiet for [timeout] counts as dropped.
 */
class EventStream(val httpClient: HttpClient, var url: String, val retryPolicy: Backoff, val timeout: Duration = 60.seconds) {
    private val output = MutableSharedFlow<StreamSignal>(extraBufferCapacity = 256)
    val signals: SharedFlow<StreamSignal> = output.asSharedFlow()

    /** The id of the last event read; a new [stream] goes on after it (Last-Event-ID). */
    @Volatile
    var lastEventId: String? = null

    @Suppress("UNCHECKED_CAST")
    suspend fun stream(url: String = this.url) {
        this.url = url
        channelFlow(FileDownloadJob(lastEventId, this) as suspend ProducerScope<Any>.() -> Unit).collect { signal ->
            if (signal is EventEnvelope && signal.cursor != null) lastEventId = signal.cursor
            output.emit(signal as StreamSignal)
        }
    }

    companion object {
        val acceptType: ContentType = ContentType.Text.EventStream
    }
}

/**
 * One connection's lines (na3.L hands each to it): an event's "id:", "event:" and "data:" lines up to a blank line
 * go to [producer] as an EventEnvelope, and its id to [lastEventId]; comment lines are skipped.
 */
class EventLineHandler(
    private val lastEventId: Ref.ObjectRef<String?>,
    private val client: EventStreamClient,
    private val producer: ProducerScope<Any>,
) : suspend (String) -> Unit {
    private var id: String? = null
    private var type: String? = null
    private val data = StringBuilder()

    override suspend fun invoke(line: String) {
        when {
            line.isEmpty() -> {
                if (data.isNotEmpty()) {
                    if (id != null) lastEventId.element = id
                    producer.send(EventEnvelope(id ?: lastEventId.element, ChatEvents.parse(data.toString(), type)))
                }
                id = null
                type = null
                data.setLength(0)
            }
            line.startsWith(":") -> Unit
            line.startsWith("id:") -> id = line.substring(3).trim()
            line.startsWith("event:") -> type = line.substring(6).trim()
            line.startsWith("data:") -> {
                if (data.isNotEmpty()) data.append('\n')
                data.append(line.substring(5).removePrefix(" "))
            }
        }
    }
}

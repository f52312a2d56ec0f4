// The dialog's event stream (GET /dialogs/{id}/events, Server-Sent Events): reads id/event/data lines into
// StreamSignals and reconnects after failures, with Last-Event-ID once an event id was seen.
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.readUTF8Line
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The stream answered a client error that a retry won't mend: it ends. */
class EventStreamStatusException(val status: io.ktor.http.HttpStatusCode) : IOException("The event stream answered $status")

/**
 * Reads [url] as Server-Sent Events. Each event (its "id:", "event:" and "data:" lines up to a
 * blank line) goes to [signals] as an EventEnvelope; a connection sends StreamConnected (and
 * StreamReset when it reconnected without an event id, so events may be missed); a failure sends
 * StreamDisconnected and a reconnect follows after [backoff]'s delay. A 4xx other than 408 and
 * 429 ends the stream with EventStreamStatusException.
 */
class EventStream(private val client: HttpClient, private val url: String, private val backoff: Backoff) {
    private val output = MutableSharedFlow<StreamSignal>(extraBufferCapacity = 256)
    val signals: SharedFlow<StreamSignal> = output.asSharedFlow()

    /** The id of the last event read; sent as Last-Event-ID on a reconnect. */
    @Volatile
    var lastEventId: String? = null

    suspend fun stream(url: String = this.url): Nothing {
        var attempt = 0
        var connected = false
        while (true) {
            try {
                client.prepareGet(url) {
                    header("Accept", "text/event-stream")
                    lastEventId?.let { header("Last-Event-ID", it) }
                }.execute { response ->
                    val code = response.status.value
                    if (!response.status.isSuccess()) {
                        if (code in 400..499 && code != 408 && code != 429) throw EventStreamStatusException(response.status)
                        throw IOException("The event stream answered $code")
                    }
                    output.emit(StreamConnected)
                    if (connected && lastEventId == null) output.emit(StreamReset)
                    connected = true
                    attempt = 0
                    read(response.bodyAsChannel())
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: EventStreamStatusException) {
                throw e
            } catch (e: Exception) {
                output.emit(StreamDisconnected)
                delay(backoff.delayFor(attempt++))
            }
        }
    }

    private suspend fun read(channel: io.ktor.utils.io.ByteReadChannel) {
        var id: String? = null
        var type: String? = null
        val data = StringBuilder()
        while (true) {
            val line = channel.readUTF8Line() ?: return
            when {
                line.isEmpty() -> {
                    if (data.isNotEmpty()) {
                        if (id != null) lastEventId = id
                        output.emit(EventEnvelope(id ?: lastEventId, ChatEvents.parse(data.toString(), type)))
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
}

// A PUT's pieces in fetchOutcome (FetchCoroutine): the client (lv1), its timeouts (by1: b the request's, c the
// socket's) and its upload listener (ListenerHolder).
package unnamed

import io.ktor.client.content.ProgressListener
import io.ktor.client.plugins.HttpTimeoutConfig

typealias lv1 = io.ktor.client.HttpClient

typealias by1 = HttpTimeoutConfig

/** The whole request's timeout in milliseconds. */
fun HttpTimeoutConfig.b(millis: Long) {
    requestTimeoutMillis = millis
}

/** The socket's idle timeout in milliseconds. */
fun HttpTimeoutConfig.c(millis: Long) {
    socketTimeoutMillis = millis
}

/**
 * ktor's upload listener of one transfer: keeps the bytes sent in [state], hands them to [handler] at most once
 * per [intervalMillis] and once the body is complete, and runs [onBodySent] when the last byte went out.
 */
class ListenerHolder(
    private val state: TransferResult,
    private val handler: Function1<*, *>,
    private val intervalMillis: Long,
    private val onBodySent: BoundsSupplier,
) : ProgressListener {
    private var lastReport = 0L

    @Suppress("UNCHECKED_CAST")
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        state.sent = bytesSentTotal
        val done = contentLength != null && bytesSentTotal >= contentLength
        val now = System.currentTimeMillis()
        if (done || now - lastReport >= intervalMillis) {
            lastReport = now
            (handler as (Long) -> Any?).invoke(bytesSentTotal)
        }
        if (done) {
            onBodySent.invoke()
        }
    }
}

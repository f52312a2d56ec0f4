// A file of the API copied into a stream (HttpClient.downloadBytes), as the dialog's file opener saves it.
package unnamed

import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.OutputStream

/**
 * GETs [url] (through HostSettings.resolve) and copies the body into [out]. A non-success status
 * throws a LoadException with the status and body; nothing is written then.
 */
suspend fun HttpClient.downloadBytes(url: String, out: OutputStream) {
    prepareGet(HostSettings.resolve(url)).execute { response ->
        if (!response.status.isSuccess()) {
            throw LoadException(ErrorInfo(response.status.description, response.status.value, response.bodyAsText()))
        }
        response.bodyAsChannel().copyTo(out)
    }
}

/**
 * Downloads [url] through SuspendLambdaTask 7: into a fresh folder cache/downloads/<uuid>/[name] after removing download
 * folders older than a day. Returns the file.
 */
@Suppress("UNCHECKED_CAST")
suspend fun AgentApiClient.downloadToCache(context: android.content.Context, url: String, name: String): java.io.File =
    kotlinx.coroutines.withContext(
        kotlinx.coroutines.Dispatchers.IO,
        SuspendLambdaTask(context, this, url, name, null, 7) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?,
    ) as java.io.File

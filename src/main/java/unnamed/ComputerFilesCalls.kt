// The files screen's calls (ComputerFiles): a folder's listing, the archive check, an uploaded file moved into the
// workspace; and where the upload flow finds the move (UploadDispatch, MoveHandler).
package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/** The ApiClient and RequestSpec a ComputerFiles was made with (its private fields, read by name). */
private fun <T> ComputerFiles.constructorValue(name: String): T {
    val field = ComputerFiles::class.java.getDeclaredField(name)
    field.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    return field.get(this) as T
}

/**
 * Sends a files call on A: a non-success status gives ErrorInfo with its body (the reason the screen
 * reads), a connection failure IoError, an answer that does not convert ParseError; cancellation is rethrown.
 */
private suspend fun <T> ComputerFiles.call(
    method: HttpMethod,
    pathAndQuery: String,
    body: (io.ktor.client.request.HttpRequestBuilder.() -> Unit)? = null,
    read: suspend (HttpResponse) -> T,
): ApiResult<T> {
    val client: ApiClient = constructorValue("client")
    val spec: RequestSpec = constructorValue("settings")
    return try {
        val response = client.client.request {
            this.method = method
            url(spec.baseUrl.trimEnd('/') + pathAndQuery)
            header("Accept", "application/json")
            body?.invoke(this)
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
    } catch (e: CancellationException) {
        throw e
    } catch (e: IOException) {
        ApiResult.Failure(IoError(e))
    } catch (e: lh0) {
        ApiResult.Failure(ParseError(e))
    } catch (e: d63) {
        ApiResult.Failure(ParseError(e))
    }
}

/**
 * A files call for [path]: variant 0 checks that the folder can be fetched as one archive
 * (GET /computer/files/archive/check: reasons too_many, too_large), variant 1 lists the folder
 * (GET /computer/files?path=) as a FolderListing.
 */
class ComputerFilesCall(
    private val files: ComputerFiles,
    private val path: String,
    completion: Any?,
    private val variant: Int,
) : suspend () -> ApiResult<*> {
    override suspend fun invoke(): ApiResult<*> {
        val query = "?path=" + UrlCodec.encode(path, false)
        return when (variant) {
            0 -> files.call(HttpMethod.Get, "/computer/files/archive/check$query") { }
            else -> files.call(HttpMethod.Get, "/computer/files$query") { it.body<FolderListing>() }
        }
    }
}

/**
 * Moves the uploaded file [source] (its presigned upload's id) to [path] in the workspace: POST /computer/files/move
 * {source, path} (413 too large; 503 with reason computer_unavailable).
 */
class ComputerFilesMove(
    private val files: ComputerFiles,
    private val source: FileUploadSource,
    private val path: String,
    completion: Any?,
    private val variant: Int,
) : suspend () -> ApiResult<*> {
    override suspend fun invoke(): ApiResult<*> = files.call(HttpMethod.Post, "/computer/files/move", {
        header("Content-Type", "application/json")
        setBody(FilesMoveRequest(source.uploadId!!, path))
    }) { it.body<FolderListing.Entry>() }
}

/** The body of a move into the workspace: the upload's id and the file's path there. */
@kotlinx.serialization.Serializable
data class FilesMoveRequest(val source: String, val path: String)

/** Which upload destination a move serves (the files screen registers 27, the computer's workspace). */
data class UploadTarget(val id: Int)

/** A registered move: puts an uploaded source into a workspace folder. */
class MoveHandler(val target: UploadTarget, private val move: suspend (UploadSource, String) -> Unit) {
    suspend fun move(source: UploadSource, path: String) = move.invoke(source, path)
}

/** Where the upload flow finds the move for a destination. */
class UploadDispatch {
    private val handlers = ConcurrentHashMap<Int, MoveHandler>()

    fun register(target: UploadTarget, move: suspend (UploadSource, String) -> Unit): MoveHandler =
        MoveHandler(target, move).also { handlers[target.id] = it }

    fun handler(target: UploadTarget): MoveHandler? = handlers[target.id]
}

package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import unnamed.ResponseException
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException

class PageRepository(private val client: HttpClient) {

    /**
     * Sends a DELETE request and maps every outcome except cancellation to a RepositoryResult. A
     * 2xx status gives Success, and any other status gives ErrorInfo.
     */
    suspend fun fetchMemoryFile(
        path: String,
        project: String? = null,
        version: String? = null,
        requestSpec: RequestSpec,
    ): RepositoryResult<Unit> {
        val base = requestSpec.baseUrl.trimEnd('/')
        val query = buildString {
            append("$base/memory/files/$path")
            val params = buildList {
                project?.let { add("project=$it") }
                version?.let { add("version=$it") }
            }
            // The query is added only when a parameter is set, e.g. project "p" alone gives
            // "?project=p".
            if (params.isNotEmpty()) append("?").append(params.joinToString("&"))
        }

        return try {
            val response = client.request(query) {
                method = HttpMethod.Delete
                accept(ContentType.Application.Json)
                requestSpec.headers.forEach { (name, value) ->
                    // Replace any value already set for this header
                    headers.remove(name)
                    headers.append(name, value)
                }
            }
            if (response.status.isSuccess()) {
                response.body<Unit>()
                RepositoryResult.Success(Unit)
            } else {
                val body = response.bodyAsText().takeIf { it.isNotBlank() }
                RepositoryResult.Failure(
                    RepositoryError.ErrorInfo(
                        status = response.status.value,
                        statusText = response.status.description,
                        body = body,
                    )
                )
            }
        } catch (ex: ResponseException) {
            val status = ex.response.status
            // If reading the error body fails, the status is still reported. A blank body is
            // stored as null.
            val body = runCatching { ex.response.bodyAsText() }.getOrNull()
                ?.takeIf { it.isNotBlank() }
            RepositoryResult.Failure(
                RepositoryError.ErrorInfo(
                    status = status.value,
                    statusText = status.description,
                    body = body,
                )
            )
        } catch (ex: IOException) {
            RepositoryResult.Failure(RepositoryError.IoError(ex))
        } catch (ex: lh0) {
            RepositoryResult.Failure(RepositoryError.ErrorWrapper(ex))
        } catch (ex: d63) {
            RepositoryResult.Failure(RepositoryError.ErrorWrapper(ex))
        } catch (ex: CancellationException) {
            // Rethrown before the generic Exception catch so coroutine cancellation keeps
            // propagating instead of becoming a Failure result.
            throw ex
        } catch (ex: Exception) {
            RepositoryResult.Failure(RepositoryError.ExceptionFailure(ex))
        }
    }

}

package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Repository for the backend's API endpoints.
 */
class PageRepository(
    val client: HttpClient,
) {
    suspend fun updateMemoryFile(
        request: MemoryFileRequest?,
        filePath: String,
        projectId: String?,
        spec: RequestSpec,
    ): ApiResult<MemoryFileDetailDto> {
        return try {
            val urlBuilder = StringBuilder(spec.baseUrl.trimEnd('/'))
            urlBuilder.append("/memory/files/").append(filePath)
            val params = mutableListOf<String>()
            // The query string is added only when projectId is non-null, e.g. "?project=p1".
            projectId?.let { params.add("project=$it") }
            if (params.isNotEmpty()) {
                urlBuilder.append("?").append(params.joinToString("&"))
            }
            val url = urlBuilder.toString()

            val apiCall = client.request {
                method = HttpMethod.Put
                url(url)
                headers {
                    append(HttpHeaders.Accept, "application/json")
                    append(HttpHeaders.ContentType, "application/json")
                }
                setBody(request)
                // Per-call headers replace any value already set for the same name
                spec.extraHeaders.forEach { (k, v) -> headers { remove(k); append(k, v) } }
            }

            // Non-success statuses are handled here when the client returns them; the
            // ClientRequestException branch covers a client that throws on them instead.
            if (apiCall.status.isSuccess()) {
                ApiResult.Success(apiCall.body<MemoryFileDetailDto>())
            } else {
                // A blank error body is reported as null.
                val body = apiCall.bodyAsText().ifBlank { null }
                ApiResult.Failure(
                    ApiError.HttpError(
                        apiCall.status.description,
                        apiCall.status.value,
                        body
                    ),
                )
            }
        } catch (e: ClientRequestException) {
            val status = e.response.status
            // Reading the error body can itself fail; the status is still reported, with a null
            // body.
            val body = try {
                e.response.bodyAsText().ifBlank { null }
            } catch (_: Throwable) {
                null
            }
            ApiResult.Failure(
                ApiError.HttpError(status.description, status.value, body),
            )
        } catch (e: IOException) {
            ApiResult.Failure(ApiError.IoFailure(e))
        } catch (e: ApiException) {
            ApiResult.Failure(ApiError.CancellationFailure(e))
        } catch (e: DecodingException) {
            ApiResult.Failure(ApiError.CancellationFailure(e))
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of becoming a Failure;
            // it must stay ahead of the general Exception catch.
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(ApiError.UnexpectedFailure(e))
        }
    }
}

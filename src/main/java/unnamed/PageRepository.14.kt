package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import unnamed.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Each call returns a Result instead of throwing. A non-success status becomes ResponseError with
 * the status description, its code and any error body.
 */
class PageRepository(
    val client: HttpClient,
) {

    suspend fun getProject(
        projectId: String,
        withDialogs: Boolean? = null,
        params: RequestParams,
    ): Result<Unit, NetworkError> =
        try {
            val url = buildString {
                append(params.baseUrl.trimEnd('/'))
                append("/projects/$projectId")
                val qp = buildList {
                    // A null flag leaves the parameter out. true gives "?withDialogs=true".
                    if (withDialogs != null) add("withDialogs=$withDialogs")
                }
                // With no query parameters, no bare "?" is added.
                if (qp.isNotEmpty()) {
                    append("?")
                    append(qp.joinToString("&"))
                }
            }

            val response = client.get(url) {
                header("Accept", "application/json")
                // Caller-supplied headers replace any value already set under the same name.
                for ((key, value) in params.headers) {
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            if (response.status.isSuccess()) {
                response.body<Unit>()
                Result.Success(Unit)
            } else {
                // A blank body becomes null, so callers never see an empty string as an error
                // message.
                val errorBody = response.bodyAsText().ifBlank { null }
                Result.Failure(
                    NetworkError.ResponseError(
                        response.status.description,
                        response.status.value,
                        errorBody,
                    ),
                )
            }
        } catch (e: ResponseException) {
            // The error body is optional; if it can't be read the message stays null.
            val status = e.response.status
            val errorBody = runCatching { e.response.bodyAsText() }.getOrNull()?.ifBlank { null }
            Result.Failure(NetworkError.ResponseError(status.description, status.value, errorBody))
        } catch (e: IOException) {
            Result.Failure(NetworkError.IoError(e))
        } catch (e: ApiException) {
            Result.Failure(NetworkError.CancelledError(e))
        } catch (e: DecodingException) {
            Result.Failure(NetworkError.CancelledError(e))
        } catch (e: CancellationException) {
            // Kotlin's coroutine CancellationException is this same class, so rethrowing keeps
            // cancellation working. It must come before the catch-all, which would otherwise turn
            // it into a Failure.
            throw e
        } catch (e: Exception) {
            // This catch-all is last so that the more specific handlers above it match first.
            Result.Failure(NetworkError.UnexpectedError(e))
        }

    suspend fun getSecret(
        id: Long,
        params: RequestParams,
    ): Result<Unit, NetworkError> =
        try {
            val url = buildString {
                append("${params.baseUrl.trimEnd('/')}/secrets/$id")
            }

            val response = client.get(url) {
                header("Accept", "application/json")
                // Caller-supplied headers replace any value already set under the same name.
                for ((key, value) in params.headers) {
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            if (response.status.isSuccess()) {
                response.body<Unit>()
                Result.Success(Unit)
            } else {
                val errorBody = response.bodyAsText().ifBlank { null }
                Result.Failure(
                    NetworkError.ResponseError(
                        response.status.description,
                        response.status.value,
                        errorBody,
                    ),
                )
            }
        } catch (e: ResponseException) {
            // The error body is optional; if it can't be read the message stays null.
            val status = e.response.status
            val errorBody = runCatching { e.response.bodyAsText() }.getOrNull()?.ifBlank { null }
            Result.Failure(NetworkError.ResponseError(status.description, status.value, errorBody))
        } catch (e: IOException) {
            Result.Failure(NetworkError.IoError(e))
        } catch (e: ApiException) {
            Result.Failure(NetworkError.CancelledError(e))
        } catch (e: DecodingException) {
            Result.Failure(NetworkError.CancelledError(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(NetworkError.UnexpectedError(e))
        }

}

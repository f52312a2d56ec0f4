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

// Fetches the list of running turns.
class PageRepository(
    @JvmField val client: HttpClient,
) {
    suspend fun fetchRunningTurns(params: RequestParams): Result<List<RunningTurnDto>> =
        try {
            val baseUrl = params.baseUrl.trimEnd('/') + "/turns/running"
            val call =
                client.get(baseUrl) {
                    header("Accept", "application/json")
                    // Caller-supplied headers replace any existing value for the same name.
                    for ((key, value) in params.headers) {
                        headers.remove(key)
                        headers.append(key, value)
                    }
                }
            if (call.status.isSuccess()) {
                Result.Success(call.body<List<RunningTurnDto>>())
            } else {
                // A blank body is reported as null, not as an empty string.
                val raw = call.bodyAsText().takeUnless { it.isBlank() }
                Result.Failure(ErrorInfo2(call.status.description, call.status.value, raw))
            }
        } catch (error: ResponseException) {
            val status = error.response.status
            // Reading the error body can itself fail. That failure is dropped and leaves raw null.
            val raw = runCatching { error.response.bodyAsText() }.getOrNull()
            Result.Failure(ErrorInfo2(status.description, status.value, raw?.takeUnless { it.isBlank() }))
        } catch (error: IOException) {
            Result.Failure(IoError(error))
        } catch (error: ApiException) {
            Result.Failure(CancelledError(error))
        } catch (error: CancelledException) {
            Result.Failure(CancelledError(error))
        } catch (error: CancellationException) {
            // Rethrown rather than wrapped so coroutine cancellation still propagates. It must
            // stay ahead of the Exception catch, which would otherwise turn it into
            // UnexpectedError.
            throw error
        } catch (error: Exception) {
            Result.Failure(UnexpectedError(error))
        }

}

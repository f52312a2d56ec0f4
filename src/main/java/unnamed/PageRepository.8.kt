package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.ContentConvertException
import kotlinx.serialization.SerializationException
import java.io.IOException
import java.util.concurrent.CancellationException

class PageRepository(
    private val client: HttpClient,
) {
    /**
     * Helper to update turn limit.
     */
    suspend fun requestTurnLimit(turnLimit: TurnLimit?, requestSpec: RequestSpec): Result<TurnLimit> {
        return try {
            val fullUrl = requestSpec.baseUrl.trimEnd('/') + "/turn-limit"
            val response = client.put {
                method = HttpMethod.Put
                url(fullUrl)
                header("Accept", "application/json")
                header("Content-Type", "application/json")
                setBody(turnLimit)
                // Caller-supplied headers replace any value already set for the same name
                for ((key, value) in requestSpec.headers) {
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            // Non-2xx responses that arrive without an exception become a failure here; a blank
            // error body is reported as null.
            if (!response.status.isSuccess()) {
                return Result.Failure(
                    ErrorInfo2(
                        code = response.status.value,
                        message = response.status.description,
                        body = response.bodyAsText().takeIf { it.isNotBlank() },
                    ),
                )
            }
            // A malformed body throws here and is caught below as a SerializationError.
            val updated = response.body<TurnLimit>()
            Result.Success(updated)
        } catch (error: ClientRequestException) {
            val status = error.response.status
            // The error body is read best-effort, so a failed read still yields the status-based
            // failure.
            val errorBody = runCatching { error.response.bodyAsText() }.getOrNull()?.takeIf { it.isNotBlank() }
            Result.Failure(
                ErrorInfo2(
                    code = status.value,
                    message = status.description,
                    body = errorBody,
                ),
            )
        } catch (error: IOException) {
            Result.Failure(IoError(error))
        } catch (error: ContentConvertException) {
            Result.Failure(SerializationError(error))
        } catch (error: SerializationException) {
            Result.Failure(SerializationError(error))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Result.Failure(UnexpectedError(error))
        }
    }
}

package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException

// Fetches a project and the turn limit over HTTP and maps each outcome to a result.
public class PageRepository(
    public val client: HttpClient,
) {
    public suspend fun getProject(projectId: String, request: RequestParams): Result<ProjectDto> {
        // Trimming avoids a double slash: a base of "api/" gives "api/projects/7".
        val urlString = request.baseUrl.trimEnd('/') + "/projects/" + projectId
        return try {
            val response = client.get(urlString) {
                headers.append("Accept", "application/json")
                // Removing before appending makes a caller header replace any earlier value,
                // including the default Accept, instead of sending both.
                request.headers.forEach { (key, value) ->
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            // Non-2xx responses that arrive without an exception become a Failure holding the
            // status text, the code, and the body, or null when the body is blank.
            if (response.status.isSuccess()) {
                Result.Success(response.body<ProjectDto>())
            } else {
                Result.Failure(
                    ErrorInfo2(
                        response.status.description,
                        response.status.value,
                        response.bodyAsText().takeIf { it.isNotBlank() },
                    ),
                )
            }
        } catch (e: ClientRequestException) {
            val response = e.response
            val status = response.status
            // Reading the error body is best effort; if it fails the message stays empty.
            val errorBody = runCatching { response.bodyAsText() }.getOrNull()
            Result.Failure(ErrorInfo2(status.description, status.value, errorBody?.takeIf { it.isNotBlank() }))
        } catch (e: IOException) {
            Result.Failure(IoError(e))
        } catch (e: lh0) {
            Result.Failure(ConversionError(e))
        } catch (e: d63) {
            Result.Failure(ConversionError(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(UnexpectedError(e))
        }
    }

    public suspend fun getTurnLimit(request: RequestParams): Result<TurnLimit> = try {
        val urlString = request.baseUrl.trimEnd('/') + "/turn-limit"
        val response = client.get(urlString) {
            headers.append("Accept", "application/json")
            // As in getProject, a caller header replaces the default rather than adding a second
            // value.
            request.headers.forEach { (key, value) ->
                headers.remove(key)
                headers.append(key, value)
            }
        }
        if (response.status.isSuccess()) {
            Result.Success(response.body<TurnLimit>())
        } else {
            Result.Failure(
                ErrorInfo2(
                    response.status.description,
                    response.status.value,
                    response.bodyAsText().takeIf { it.isNotBlank() },
                ),
            )
        }
    } catch (e: ClientRequestException) {
        val response = e.response
        val status = response.status
        // Reading the error body is best effort; if it fails the message stays empty.
        val errorBody = runCatching { response.bodyAsText() }.getOrNull()
        Result.Failure(ErrorInfo2(status.description, status.value, errorBody?.takeIf { it.isNotBlank() }))
    } catch (e: IOException) {
        Result.Failure(IoError(e))
    } catch (e: lh0) {
        Result.Failure(ConversionError(e))
    } catch (e: d63) {
        Result.Failure(ConversionError(e))
    } catch (e: CancellationException) {
        // Rethrown for the same reason as in getProject.
        throw e
    } catch (e: Exception) {
        Result.Failure(UnexpectedError(e))
    }
}

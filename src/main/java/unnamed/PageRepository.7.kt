package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import unnamed.ResponseException
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException

class PageRepository(val client: HttpClient) {

    /**
     * Requests the model choices and maps the response, or any failure other than
     * cancellation, to a result.
     */
    public suspend fun fetchModelChoices(
        body: ChoiceRequest?,
        placeholders: RequestSpec
    ): ResultResponse<ModelChoices> {
        val path = "${placeholders.baseUrl.trimEnd('/')}/model-choice"
        return try {
            val response = client.request {
                method = HttpMethod.Post
                url(path)
                accept(ContentType.Application.Json)
                contentType(ContentType.Application.Json)
                setBody(body)
                // Each extra header replaces any value already set under its name
                placeholders.headers.forEach { (name, value) ->
                    headers.remove(name)
                    headers.append(name, value)
                }
            }
            // Only 2xx statuses are decoded as ModelChoices. Any other status becomes a Failure
            // carrying its text and code.
            if (response.status.isSuccess()) {
                ResultResponse.Success(response.body<ModelChoices>())
            } else {
                // A blank error body is reported as null details.
                val errorBody = response.bodyAsText()
                    .takeIf { it.isNotBlank() }
                ResultResponse.Failure(
                    error = ErrorInfo(
                        description = response.status.description,
                        code = response.status.value,
                        details = errorBody
                    )
                )
            }
        } catch (exception: ResponseException) {
            val status = exception.response.status
            // Reading the body can fail again. That failure, like a blank body, leaves details
            // null while the status still fills the error.
            val errorBody = runCatching { exception.response.bodyAsText() }
                .getOrNull()
                ?.takeIf { it.isNotBlank() }
            ResultResponse.Failure(
                error = ErrorInfo(
                    description = status.description,
                    code = status.value,
                    details = errorBody
                )
            )
        } catch (exception: IOException) {
            ResultResponse.Failure(error = NetworkError(exception))
        } catch (exception: ApiException) {
            ResultResponse.Failure(error = Cancelled(exception))
        } catch (exception: RequestFailedException) {
            ResultResponse.Failure(error = Cancelled(exception))
        } catch (exception: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming a Failure. This
            // catch must stay ahead of the catch for Exception, which would otherwise absorb it.
            throw exception
        } catch (exception: Exception) {
            ResultResponse.Failure(error = Unexpected(exception))
        }
    }
}

package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import unnamed.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import unnamed.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException

// Fetches the metrica and news UI state from the server and turns the outcome of each request
// into an ApiResult.
class PageRepository(
    val client: HttpClient,
) {

    /**
     * Posts body as JSON, which may be null, and never throws except on cancellation. Every other
     * failure comes back as ApiResult.Error.
     */
    suspend fun fetchMetricaState(
        body: MetricaRequest?,
        requestSpec: RequestSpec,
    ): ApiResult<MetricaUiStateEntry> {
        // Trailing slashes are trimmed so that a base URL given with or without them yields
        // exactly one slash before the path.
        val resourceUrl = requestSpec.baseUrl.trimEnd('/') + "/ui-state/prbo-bot.metrica"

        return try {
            val response: HttpResponse = client.post {
                method = HttpMethod.Post
                url(resourceUrl)
                header(HttpHeaders.Accept, ContentType.Application.Json.toString())
                header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                setBody(body)

                // Headers from the spec replace any value already set under the same name
                requestSpec.headers.forEach { (key, value) ->
                    headers.remove(key)
                    headers.append(key, value)
                }
            }

            if (response.status.isSuccess()) {
                // A body that fails to decode is caught below and never escapes this method.
                val decoded: MetricaUiStateEntry = response.body()
                ApiResult.Success(decoded)
            } else {
                // A blank error body is stored as null rather than as an empty string.
                val raw = response.bodyAsText().takeIf { it.isNotBlank() }
                ApiResult.Error(
                    outcome = ApiOutcome.Failure(
                        code = response.status.value,
                        description = response.status.description,
                        raw = raw,
                    )
                )
            }
        } catch (e: ResponseException) {
            // The error is built from the response the exception carries, in the same Failure
            // shape as the non-success branch.
            val response = e.response
            // Reading the body of a failed response can itself throw, so any such failure, like a
            // blank body, leaves raw null.
            val raw = runCatching { response.bodyAsText() }.getOrNull().takeIf { !it.isNullOrBlank() }
            ApiResult.Error(
                outcome = ApiOutcome.Failure(
                    code = response.status.value,
                    description = response.status.description,
                    raw = raw,
                )
            )
        } catch (e: IOException) {
            ApiResult.Error(outcome = ApiOutcome.IoError(e))
        } catch (e: lh0) {
            ApiResult.Error(outcome = ApiOutcome.NetworkError(e))
        } catch (e: d63) {
            ApiResult.Error(outcome = ApiOutcome.NetworkError(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown, not wrapped, so the coroutine stops. This catch must stay
            // above the Exception catch or cancellation would turn into UnknownError.
            throw e
        } catch (e: Exception) {
            ApiResult.Error(outcome = ApiOutcome.UnknownError(e))
        }
    }

    /**
     * Same flow as fetchMetricaState; only the path and the decoded type differ.
     */
    suspend fun fetchNewsState(
        body: NewsRequest?,
        requestSpec: RequestSpec,
    ): ApiResult<NewsUiStateEntry> {
        val resourceUrl = requestSpec.baseUrl.trimEnd('/') + "/ui-state/prbo-bot.news"

        return try {
            val response: HttpResponse = client.post {
                method = HttpMethod.Post
                url(resourceUrl)
                header(HttpHeaders.Accept, ContentType.Application.Json.toString())
                header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                setBody(body)

                // Headers from the spec replace any value already set under the same name
                requestSpec.headers.forEach { (key, value) ->
                    headers.remove(key)
                    headers.append(key, value)
                }
            }

            if (response.status.isSuccess()) {
                val decoded: NewsUiStateEntry = response.body()
                ApiResult.Success(decoded)
            } else {
                val raw = response.bodyAsText().takeIf { it.isNotBlank() }
                ApiResult.Error(
                    outcome = ApiOutcome.Failure(
                        code = response.status.value,
                        description = response.status.description,
                        raw = raw,
                    )
                )
            }
        } catch (e: ResponseException) {
            val response = e.response
            val raw = runCatching { response.bodyAsText() }.getOrNull().takeIf { !it.isNullOrBlank() }
            ApiResult.Error(
                outcome = ApiOutcome.Failure(
                    code = response.status.value,
                    description = response.status.description,
                    raw = raw,
                )
            )
        } catch (e: IOException) {
            ApiResult.Error(outcome = ApiOutcome.IoError(e))
        } catch (e: lh0) {
            ApiResult.Error(outcome = ApiOutcome.NetworkError(e))
        } catch (e: d63) {
            ApiResult.Error(outcome = ApiOutcome.NetworkError(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(outcome = ApiOutcome.UnknownError(e))
        }
    }
}

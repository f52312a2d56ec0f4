package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import unnamed.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException

class PageRepository(val client: HttpClient) {
    // Loads the instruction page from the server and turns the outcome into a success or a failure result.
    suspend fun loadInstructionPage(
        request: PageRequest?,
        project: String?,
        config: ApiConfig,
    ): PageResult {
        val normalizedBase = config.baseUrl.trimEnd('/')
        val builder = StringBuilder()
        builder.append(normalizedBase)
        builder.append("/instructions")
        val parameters = buildList {
            if (project != null) {
                add("project=$project")
            }
        }
        // Without a project the URL carries no "?" at all.
        if (parameters.isNotEmpty()) {
            builder.append("?")
            builder.append(parameters.joinToString("&"))
        }
        val query = builder.toString()

        return try {
            val httpRequest = HttpRequestBuilder().apply {
                method = HttpMethod.d
                url(query)
                header("Accept", "application/json")
                header("Content-Type", "application/json")
                setBody(request)
                // Headers from the configuration replace any value already set for the same name.
                config.headers.forEach { (key, value) ->
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            httpRequest.method = HttpMethod.d
            val response = client.request(httpRequest)
            if (!response.status.isSuccess()) {
                val text = response.bodyAsText()
                PageResult.Failure(
                    PageError.Server(
                        response.status.description,
                        response.status.value,
                        text.takeUnless(String::isBlank),
                    ),
                )
            } else {
                // Only a success status reaches body decoding.
                PageResult.Success(response.body<PageDto>())
            }
        } catch (throwable: ResponseException) {
            val response = throwable.response
            val status = response.status
            // Reading the body can itself fail; the error is then reported with a null message
            // rather than escaping.
            val message = runCatching { response.bodyAsText() }
                .getOrNull()
                ?.takeIf(String::isNotBlank)
            PageResult.Failure(
                PageError.Server(
                    status.description,
                    status.value,
                    message,
                ),
            )
        } catch (throwable: IOException) {
            PageResult.Failure(PageError.Io(throwable))
        } catch (throwable: lh0) {
            PageResult.Failure(PageError.Conversion(throwable))
        } catch (throwable: d63) {
            PageResult.Failure(PageError.Conversion(throwable))
        } catch (throwable: CancellationException) {
            // Cancellation is rethrown before the general Exception handler so the coroutine still
            // stops instead of being reported as an Unexpected failure.
            throw throwable
        } catch (throwable: Exception) {
            PageResult.Failure(PageError.Unexpected(throwable))
        }
    }
}

package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import unnamed.ResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException

// Fetches one skill over HTTP, building its URL and query, and maps the outcome to a result.
class PageRepository(
    private val client: HttpClient,
) {
    suspend fun fetchSkill(
        skillId: String,
        project: String? = null,
        spec: RequestSpec,
    ): PageResult<SkillDetailDto> =
        try {
            val base = spec.baseUrl.trimEnd('/')
            val url =
                buildString {
                    append(base)
                    append("/skills/").append(skillId)
                    val params = buildList {
                        if (project != null) add("project=$project")
                    }
                    // With no project the URL carries no "?" at all; project "a" gives
                    // "…/skills/42?project=a".
                    if (params.isNotEmpty()) {
                        append("?")
                        append(params.joinToString("&"))
                    }
                }

            val response =
                client.request {
                    url(url)
                    headers {
                        append("Accept", "application/json")
                        // Headers from the spec replace any existing value for the same name.
                        spec.headers.forEach { (k, v) ->
                            remove(k)
                            append(k, v)
                        }
                    }
                    method = HttpMethod.Get
                }

            if (response.status.isSuccess()) {
                PageResult.Success(response.body<SkillDetailDto>())
            } else {
                // Blank bodies are stored as null, matching the exception path below.
                val body = response.bodyAsText().takeIf { it.isNotBlank() }
                PageResult.Failure(
                    ErrorInfo(
                        status = response.status.value,
                        statusText = response.status.description,
                        body = body,
                    ),
                )
            }
        } catch (e: ResponseException) {
            val status = e.response.status
            // Reading the body can itself fail here, so any error becomes a null body rather than
            // replacing the original status.
            val body = runCatching { e.response.bodyAsText() }.getOrNull()?.takeIf { it.isNotBlank() }
            PageResult.Failure(ErrorInfo(status.value, status.description, body))
        } catch (e: IOException) {
            PageResult.Failure(PageError.IoError(e))
        } catch (e: PagerApiException) {
            PageResult.Failure(PageError.ApiError(e))
        } catch (e: PagerNetworkException) {
            PageResult.Failure(PageError.ApiError(e))
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming a Failure; this
            // catch must stay ahead of the Exception catch-all.
            throw e
        } catch (e: Exception) {
            PageResult.Failure(PageError.Unknown(e))
        }

}

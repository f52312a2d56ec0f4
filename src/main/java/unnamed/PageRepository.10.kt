package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import unnamed.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import unnamed.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException

class PageRepository(private val client: HttpClient) {

    /**
     * Fetches the skill catalog.
     * Optionally filtered by project.
     */
    suspend fun fetchSkillCatalog(
        project: String?,
        spec: RequestSpec
    ): Result<CatalogDto> {
        val base = spec.agentBaseUrl.trimEnd('/')
        val urlBuilder = StringBuilder("$base/skill-catalog")

        val params = buildList {
            project?.let { add("project=$it") }
        }
        // A null project leaves no parameters, so no "?" is appended.
        if (params.isNotEmpty()) {
            urlBuilder.append("?").append(params.joinToString("&"))
        }

        val url = urlBuilder.toString()
        return try {
            val response: HttpResponse = client.get(url) {
                header("Accept", "application/json")
                // Configured headers replace any value already set under the same name
                for ((k, v) in spec.headers) {
                    headers.remove(k)
                    headers.append(k, v)
                }
            }

            if (!response.status.isSuccess()) {
                // A blank error body becomes null details.
                val errorMsg = response.bodyAsText().takeIf { it.isNotBlank() }
                return Result.Failure(
                    ErrorInfo(
                        code = response.status.value,
                        message = response.status.description,
                        details = errorMsg
                    )
                )
            }

            val body = response.body<CatalogDto>()
            Result.Success(body)
        } catch (e: ResponseException) {
            val status = e.response.status
            // Reading the error body can fail on its own; that failure is swallowed so the status
            // code is still reported, with null details.
            val errorMsg = runCatching { e.response.bodyAsText() }.getOrNull()
            Result.Failure(
                ErrorInfo(
                    code = status.value,
                    message = status.description,
                    details = errorMsg?.takeIf { it.isNotBlank() }
                )
            )
        } catch (e: IOException) {
            Result.Failure(IoError(e))
        } catch (e: ClientException) {
            Result.Failure(ClientError(e))
        } catch (e: NetworkException) {
            Result.Failure(ClientError(e))
        } catch (e: CancellationException) {
            // Cancellation must be rethrown, not turned into a Failure, so coroutine cancellation
            // still propagates; this catch has to stay ahead of the general Exception catch.
            throw e
        } catch (e: Exception) {
            Result.Failure(UnexpectedError(e))
        }
    }

}

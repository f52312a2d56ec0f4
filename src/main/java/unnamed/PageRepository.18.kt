package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException

// Fetches data over HTTP and turns the outcome into a success or failure result.
class PageRepository(val client: HttpClient) {
    suspend fun fetchSkillFile(skillId: String, path: String, projectId: String?, requestParams: RequestParams): Result<SkillFileDto, ErrorInfo> {
        val url = buildString {
            append(requestParams.baseUrl.trimEnd('/'))
            append("/skills/$skillId/file")
            val params = buildList {
                add("path=$path")
                if (projectId != null) add("project=$projectId")
            }
            if (params.isNotEmpty()) {
                append("?")
                append(params.joinToString("&"))
            }
        }
        try {
            val jsonResponse = client.get(url) {
                header("Accept", "application/json")
                // Each caller header replaces any value already set for that name, including the
                // Accept header above, rather than adding a second value.
                requestParams.headers.forEach { (k, v) ->
                    headers.remove(k)
                    headers.append(k, v)
                }
            }
            return if (jsonResponse.status.isSuccess()) {
                val data = jsonResponse.body<SkillFileDto>()
                Success(data)
            } else {
                // Non-2xx responses become a failure carrying the status; a blank body gives null
                // details.
                val bodyText = jsonResponse.bodyAsText()
                ResultFailure(ErrorInfo2(
                    error = jsonResponse.status.description,
                    statusCode = jsonResponse.status.value,
                    details = bodyText.takeIf { it.isNotBlank() }
                ))
            }
        } catch (e: HttpFailure) {
            val serverResponse = e.response
            // The body may no longer be readable; fall back to no details.
            val bodyText = runCatching { serverResponse.bodyAsText() }.getOrNull()
            return ResultFailure(ErrorInfo2(
                error = serverResponse.status.description,
                statusCode = serverResponse.status.value,
                details = bodyText?.takeIf { it.isNotBlank() }
            ))
        } catch (e: IOException) {
            return ResultFailure(IoError(e))
        } catch (e: lh0) {
            return ResultFailure(CancelledError(e))
        } catch (e: d63) {
            return ResultFailure(CancelledError(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ResultFailure(UnexpectedError(e))
        }
    }

    suspend fun fetchModelChoices(requestParams: RequestParams): Result<ModelChoices, ErrorInfo> {
        val url = "${requestParams.baseUrl.trimEnd('/')}/model-choice"
        try {
            val jsonResponse = client.get(url) {
                header("Accept", "application/json")
                // As in fetchSkillFile, each caller header replaces any existing value for that
                // name, including Accept.
                requestParams.headers.forEach { (k, v) ->
                    headers.remove(k)
                    headers.append(k, v)
                }
            }
            return if (jsonResponse.status.isSuccess()) {
                val data = jsonResponse.body<ModelChoices>()
                Success(data)
            } else {
                val bodyText = jsonResponse.bodyAsText()
                ResultFailure(ErrorInfo2(
                    error = jsonResponse.status.description,
                    statusCode = jsonResponse.status.value,
                    details = bodyText.takeIf { it.isNotBlank() }
                ))
            }
        } catch (e: HttpFailure) {
            val serverResponse = e.response
            // The body may no longer be readable; fall back to no details.
            val bodyText = runCatching { serverResponse.bodyAsText() }.getOrNull()
            return ResultFailure(ErrorInfo2(
                error = serverResponse.status.description,
                statusCode = serverResponse.status.value,
                details = bodyText?.takeIf { it.isNotBlank() }
            ))
        } catch (e: IOException) {
            return ResultFailure(IoError(e))
        } catch (e: lh0) {
            return ResultFailure(CancelledError(e))
        } catch (e: d63) {
            return ResultFailure(CancelledError(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ResultFailure(UnexpectedError(e))
        }
    }

}

package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException

class PageRepository(private val client: HttpClient) {

    suspend fun fetchSkillFile(
        skill: String,
        path: String,
        version: String,
        project: String?,
        params: RequestParams
    ): Result<SkillDetailDto, PageDataError> {
        // Trailing slashes are trimmed so "/api/" gives "/api/skills/…" and not "/api//skills/…".
        val baseUrl = params.basePath.trimEnd('/')

        val urlString = buildString {
            append(baseUrl)
            append("/skills/" + skill + "/file")
            val qp = mutableListOf<String>()
            qp.add("path=" + path)
            qp.add("version=" + version)
            if (project != null) {
                qp.add("project=" + project)
            }
            val query = qp.toList()
            if (query.isNotEmpty()) {
                append("?")
                append(query.joinToString("&"))
            }
        }

        return try {
            val response = client.request {
                method = HttpMethod.GET
                url(urlString)
                header(HttpHeaders.Accept, "application/json")
                params.headers.forEach { (name, value) ->
                    headers.remove(name)
                    headers.append(name, value)
                }
            }

            val status = response.status
            if (!status.isSuccess()) {
                // A blank error body is reported as null.
                val bodyText = response.bodyAsText().takeIf { it.isNotBlank() }
                Result.Failure(PageDataError.HttpError(status.description, status.value, bodyText))
            } else {
                val dto = response.body<SkillDetailDto>()
                Result.Success(dto)
            }
        } catch (e: ClientRequestException) {
            val response = e.response
            val status = response.status
            // A body that cannot be read becomes null, so the HTTP status is still reported.
            val bodyText = runCatching { response.bodyAsText() }.getOrNull()?.takeIf { it.isNotBlank() }
            return Result.Failure(PageDataError.HttpError(status.description, status.value, bodyText))
        } catch (e: IOException) {
            return Result.Failure(PageDataError.NetworkError(e))
        } catch (e: ClientException) {
            return Result.Failure(PageDataError.ClientError(e))
        } catch (e: NetworkException) {
            return Result.Failure(PageDataError.ClientError(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting a Failure; this
            // catch must stay above the general Exception catch.
            throw e
        } catch (e: Exception) {
            return Result.Failure(PageDataError.Unexpected(e))
        }
    }

}

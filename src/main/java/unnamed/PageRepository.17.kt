package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException

class PageRepository(val client: HttpClient) {

    // Fetches a skill: builds the request URL and headers, sends the call, and maps the
    // response or any failure to a result.
    suspend fun fetchSkill(
        sessionId: SkillRequestBody?,
        skillName: String,
        module: String?,
        spec: RequestSpec,
    ): Result<SkillDetailDto> {
        val url = buildString {
            // Trailing slashes are stripped so a path like "api/" still yields "api/skills/name"
            // with one slash.
            append(spec.path.trimEnd('/'))
            append("/skills/$skillName")
            val params = buildList {
                if (module != null) add("project=$module")
            }
            // A query string is added only when module is non-null, e.g. "?project=core".
            if (params.isNotEmpty()) {
                append("?")
                append(params.joinToString("&"))
            }
        }

        return try {
            val resp: HttpResponse = client.post(url) {
                header("Accept", "application/json")
                header("Content-Type", "application/json")

                setBody(sessionId)

                // Headers from the spec replace any value already set under the same name.
                for ((k, v) in spec.headers) {
                    headers.remove(k)
                    headers.append(k, v)
                }
            }

            if (!resp.status.isSuccess()) {
                // A blank error body is reported as null, not an empty string.
                val text = resp.bodyAsText().takeIf { it.isNotBlank() }
                return Result.Failure(
                    Result.ErrorInfo(
                        code = resp.status.value,
                        statusText = resp.status.description,
                        body = text,
                    )
                )
            }

            Result.Success(resp.body())
        } catch (e: ResponseException) {
            val status = e.response.status
            // Reading the error body may fail; the status alone is reported then.
            val text = runCatching { e.response.bodyAsText() }.getOrNull()?.takeIf { it.isNotBlank() }
            Result.Failure(
                Result.ErrorInfo(
                    code = status.value,
                    statusText = status.description,
                    body = text,
                )
            )
        } catch (e: IOException) {
            Result.Failure(Result.IoError(e))
        } catch (e: lh0) {
            Result.Failure(Result.ErrorWrapper(e))
        } catch (e: d63) {
            Result.Failure(Result.ErrorWrapper(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of receiving a Failure. This
            // clause must stay above the Exception catch, which would otherwise absorb it.
            throw e
        } catch (e: Exception) {
            Result.Failure(Result.ExceptionFailure(e))
        }
    }
}

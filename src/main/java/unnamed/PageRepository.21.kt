package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException

class PageRepository(
    val client: HttpClient
) {
    /**
     * Fetches the skills via GET /skills.
     *
     * When [project] is non-null it is appended as a `project` query parameter.
     */
    suspend fun fetchSkills(project: String?, params: RequestParams): ApiResult {
        val raw = params.baseUrl
        val baseUrl = raw.dropLastWhile { it == '/' }
        val url = buildString {
            append("$baseUrl/skills")
            val query = buildList {
                if (project != null) {
                    add("project=$project")
                }
            }.joinToString("&")
            // With no project the URL gets no "?"; an empty project string still yields
            // "?project=".
            if (query.isNotEmpty()) {
                append("?")
                append(query)
            }
        }
        return try {
            val request = HttpRequestBuilder()
            request.url(url)
            // Set before the caller headers so a caller-supplied Accept replaces it.
            request.header("Accept", "application/json")
            val headers = request.headers
            for ((key, value) in params.headers) {
                // Caller-supplied headers replace any value already set
                headers.remove(key)
                headers.append(key, value)
            }
            request.method = HttpMethod.Get
            val response = HttpStatement(request, client).execute()
            if (!response.status.isSuccess()) {
                val body = response.bodyAsText()
                // A blank body gives null details rather than an empty string.
                val details = body.takeIf { it.isNotBlank() }
                SkillsFailure(SkillsHttpError(response.status.description, response.status.value, details))
            } else {
                SkillsSuccess(response.body<SkillsDto>())
            }
        } catch (e: HttpFailure) {
            val s = e.response.status
            // Reading the body can fail too; that failure only drops the details and still yields
            // the HTTP error.
            val body = runCatching { e.response.bodyAsText() }.getOrNull()
            val msg = body?.takeIf { it.isNotBlank() }
            SkillsFailure(SkillsHttpError(s.description, s.value, msg))
        } catch (e: IOException) {
            SkillsFailure(SkillsNetworkError(e))
        } catch (e: ApiException) {
            SkillsFailure(SkillsApiError(e))
        } catch (e: ResponseFormatException) {
            SkillsFailure(SkillsApiError(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SkillsFailure(SkillsUnexpectedError(e))
        }
    }

    /**
     * Fetches the UI state via GET /ui-state.
     *
     * Maps all known exception types to their corresponding error types.
     */
    suspend fun fetchUiState(params: RequestParams): ApiResult {
        val base = params.baseUrl.trimEnd('/')
        val url = "$base/ui-state"
        return try {
            val request = HttpRequestBuilder()
            request.url(url)
            request.header("Accept", "application/json")
            val headers = request.headers
            for ((key, value) in params.headers) {
                // Caller-supplied headers replace any value already set
                headers.remove(key)
                headers.append(key, value)
            }
            request.method = HttpMethod.Get
            val response = HttpStatement(request, client).execute()
            if (response.status.isSuccess()) {
                UiStateSuccess(response.body<UiStateList>())
            } else {
                val body = response.bodyAsText()
                val details = body.takeIf { it.isNotBlank() }
                UiStateFailure(UiStateHttpError(response.status.description, response.status.value, details))
            }
        } catch (e: HttpFailure) {
            val s = e.response.status
            val body = runCatching { e.response.bodyAsText() }.getOrNull()
            val msg = body?.takeIf { it.isNotBlank() }
            UiStateFailure(UiStateHttpError(s.description, s.value, msg))
        } catch (e: IOException) {
            UiStateFailure(UiStateNetworkError(e))
        } catch (e: ApiException) {
            UiStateFailure(UiStateApiError(e))
        } catch (e: ResponseFormatException) {
            UiStateFailure(UiStateApiError(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UiStateFailure(UiStateUnexpectedError(e))
        }
    }
}

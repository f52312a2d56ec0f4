package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException

class PageRepository(private val client: HttpClient) {
    suspend fun saveProject(
        dto: ProjectRequest?,
        id: String,
        creds: RequestParams,
    ): AgentResult<ProjectDto> {
        // Trailing slashes are dropped so the joined path has one separator: "base/" and id "7"
        // give "base/projects/7".
        val base = creds.baseUrl.trimEnd('/')
        val url = base + "/projects/" + id
        return try {
            val response = client.put {
                method = HttpMethod.Put
                url(url)
                header("Accept", "application/json")
                header("Content-Type", "application/json")
                setBody(dto)
                // Each credential header first removes any value already set, so it replaces the
                // Accept or Content-Type defaults above instead of adding a second value.
                creds.headers.forEach { (key, value) ->
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            if (!response.status.isSuccess()) {
                // A blank error body becomes a null message rather than an empty one.
                val message = response.bodyAsText().ifBlank { null }
                AgentFailure(ErrorInfo2(response.status.description, response.status.value, message))
            } else {
                AgentSuccess(response.body<ProjectDto>())
            }
        } catch (e: v74) {
            val status = e.h.status
            // The error body is optional; failing to read it must not hide the status.
            val text = runCatching { e.h.bodyAsText() }.getOrNull()
            val message = if (text != null && !text.isBlank()) text else null
            AgentFailure(ErrorInfo2(status.description, status.value, message))
        } catch (e: IOException) {
            AgentFailure(IoError(e))
        } catch (e: lh0) {
            AgentFailure(ParseError(e))
        } catch (e: d63) {
            AgentFailure(ParseError(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AgentFailure(AgentError(e))
        }
    }

    suspend fun fetchMemoryFile(
        fileName: String,
        project: String?,
        creds: RequestParams,
    ): AgentResult<MemoryFileDetailDto> {
        val baseUrl = creds.baseUrl.trimEnd('/')
        val url = buildString {
            append(baseUrl)
            append("/memory/files/$fileName")
            // The query string is added only when project is non-null: "a.md" with project "p"
            // gives "base/memory/files/a.md?project=p"; without it no "?" is appended.
            val params = buildList {
                if (project != null) {
                    add("project=$project")
                }
            }
            if (params.isNotEmpty()) {
                append("?")
                append(params.joinToString("&"))
            }
        }
        return try {
            val response = client.get(url) {
                header("Accept", "application/json")
                creds.headers.forEach { (key, value) ->
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            if (!response.status.isSuccess()) {
                val message = response.bodyAsText().ifBlank { null }
                AgentFailure(ErrorInfo2(response.status.description, response.status.value, message))
            } else {
                AgentSuccess(response.body<MemoryFileDetailDto>())
            }
        } catch (e: v74) {
            val status = e.h.status
            // The error body is optional; failing to read it must not hide the status.
            val text = runCatching { e.h.bodyAsText() }.getOrNull()
            val message = if (text != null && !text.isBlank()) text else null
            AgentFailure(ErrorInfo2(status.description, status.value, message))
        } catch (e: IOException) {
            AgentFailure(IoError(e))
        } catch (e: lh0) {
            AgentFailure(ParseError(e))
        } catch (e: d63) {
            AgentFailure(ParseError(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AgentFailure(AgentError(e))
        }
    }
}

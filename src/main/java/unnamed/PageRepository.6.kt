package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import unnamed.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException

class PageRepository(
    val client: HttpClient
) {

    // Fetches one file of a skill and turns the outcome into a success or a failure.
    suspend fun fetchSkillFile(requestBody: SkillRequest, skillId: String, path: String, project: String?, spec: RequestSpec): DataOutcome<SkillDetailDto> {
        // Dropping trailing slashes avoids a double slash, e.g. "api/" becomes
        // "api/skills/7/file".
        val baseUrl = spec.baseUrl.trimEnd('/')
        val sb = StringBuilder()
        sb.append(baseUrl)
        sb.append("/skills/$skillId/file")
        val queryParts = buildList {
            add("path=$path")
            if (project != null) add("project=$project")
        }
        if (queryParts.isNotEmpty()) { sb.append("?"); sb.append(queryParts.joinToString("&")) }
        val url = sb.toString()
        return try {
            val resp = client.get {
                this.method = HttpMethod.Get
                url(url)
                header("Accept", "application/json")
                header("Content-Type", "application/json")
                setBody(requestBody)
                // Headers from the spec replace any header of the same name
                spec.headers.forEach { (k, v) ->
                    headers.remove(k)
                    headers.append(k, v)
                }
            }
            val status = resp.status
            if (!status.isSuccess()) {
                // A non-2xx status becomes a Failure carrying the status, and a blank body becomes
                // null.
                return DataOutcome.Failure(ErrorInfo(status.description, status.value, resp.bodyAsText().takeIf { it.isNotBlank() }))
            }
            val body: SkillDetailDto = resp.body<SkillDetailDto>()
            DataOutcome.Success(body)
        } catch (e: ResponseException) {
            val status = e.response.status
            // Reading the body may itself fail, so it is guarded and the status is still reported.
            val text = runCatching { e.response.bodyAsText() }.getOrNull()
            DataOutcome.Failure(ErrorInfo(status.description, status.value, text?.takeIf { it.isNotBlank() }))
        } catch (e: IOException) {
            DataOutcome.Failure(IoError(e))
        } catch (e: ApiException) {
            DataOutcome.Failure(CancelledError(e))
        } catch (e: CancelledException) {
            DataOutcome.Failure(CancelledError(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataOutcome.Failure(UnexpectedError(e))
        }
    }

}

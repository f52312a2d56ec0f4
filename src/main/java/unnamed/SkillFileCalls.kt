// The text of a skill's file for RemoteFetchContinuation: a built-in skill's (the catalog) or an installed skill's.
package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.encodeURLParameter
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The agent API that the skill screens call. */
private const val SKILLS_BASE = "https://service.example/bot/api/agent"

/**
 * GET /skill-catalog/{name}/file?path=[path] (the project's catalog when [project] is not
 * blank): the file's text. The outer Result is always a success (RemoteFetchContinuation unwraps
 * it); a failed call is the inner ApiResult's Failure.
 */
suspend fun DialogApi.getSkillFile(project: String, path: String, name: String): kotlin.Result<ApiResult<String>> =
    skillText(client, "/skill-catalog/$name/file", project, path) { it.bodyAsText() }

/** The skill's key in the skill routes: its name. */
val SkillRepository.id: String get() = name

/** GET /skills/{id}/file?path=[path]: the installed skill [name]'s file text (the body's content). */
suspend fun ApiClient.fetchSkillResource(project: String, path: String, id: String, name: String): kotlin.Result<ApiResult<String>> =
    skillText(client, "/skills/${id.encodeURLParameter()}/file", project, path) {
        it.body<JsonObject>()["content"]?.jsonPrimitive?.content ?: error("skill $name: no content for $path")
    }

private suspend fun skillText(
    client: io.ktor.client.HttpClient,
    route: String,
    project: String,
    path: String,
    read: suspend (io.ktor.client.statement.HttpResponse) -> String,
): kotlin.Result<ApiResult<String>> = try {
    val response = client.get(RequestSpec(SKILLS_BASE).baseUrl + route) {
        parameter("path", path)
        if (project.isNotBlank()) parameter("project", project)
    }
    kotlin.Result.success(
        if (response.status.isSuccess()) Success(read(response))
        else ApiResult.Failure(ErrorInfo(response.status.description, response.status.value, response.bodyAsText().takeIf { it.isNotBlank() }))
    )
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    kotlin.Result.success(ApiResult.Failure(UnexpectedError(e)))
}

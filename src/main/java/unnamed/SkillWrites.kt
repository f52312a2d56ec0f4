// Creating a skill (its SKILL.md, PUT /skills/{name}/file) and renaming one (POST /skills/{name}/rename), as ActionContinuation kinds 4 and 5 run them.
package unnamed

import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.encodeURLParameter
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** A skill's name is taken (409 on create or rename). */
class SkillConflictException(message: String, cause: LoadException) : Exception(message, cause)

/** A call that needs a running turn found none. */
class SessionException(message: String, cause: Throwable?) : IllegalStateException(message, cause)

/** The SKILL.md of a new skill: front matter with its name and description, then its instructions. */
object SkillPaths {
    @JvmStatic
    fun path(name: String, description: String, body: String): String =
        "---\nname: $name\ndescription: ${description.replace('\n', ' ').trim()}\n---\n\n$body"
}

/**
 * Writes the skill's file at path (PUT /skills/{skill}/file?path=&project=, body content and
 * version; a new skill's SKILL.md makes the skill), then reloads the skill list.
 */
class WriteSkillFile(
    private val repository: SkillRepository,
    private val content: String,
    completion: Any?,
    private val skill: String,
    private val path: String,
    private val version: String?,
) : suspend () -> SkillDetailDto {
    override suspend fun invoke(): SkillDetailDto {
        val detail = Coroutines.unwrap(
            PageRepository(repository.source).writeSkillFile(
                SkillRequest(content = content, version = version), skill, path, repository.name, repository.scope
            )
        ) as SkillDetailDto
        ErrorUtils2.runScoped(SkillRefresh(repository, null, 1))
        return detail
    }
}

/** After a failed create: the skill list is reloaded (SkillRefresh's list-only selector). */
@Suppress("FunctionName")
fun SkillCleanup(repository: SkillRepository, completion: Any?, selector: Byte): suspend () -> Unit =
    SkillRefresh(repository, completion, selector.toInt())

/** The body of a skill rename. */
@Serializable
data class SkillRenameRequest(val name: String, val content: String? = null)

/**
 * Renames the skill oldName to newName with content as its new SKILL.md (POST
 * /skills/{oldName}/rename?project=); 409 when newName is taken.
 */
suspend fun PageRepository.saveSkill(
    newName: String,
    content: String,
    oldName: String,
    project: String?,
    spec: RequestSpec,
): ApiResult<SkillDetailDto> {
    val url = spec.baseUrl.trimEnd('/') + "/skills/" + oldName.encodeURLParameter() + "/rename" + (if (project != null) "?project=${project.encodeURLParameter()}" else "")
    return try {
        val resp = client.post(url) {
            header("Accept", "application/json")
            header("Content-Type", "application/json")
            setBody(Json.encodeToString(SkillRenameRequest.serializer(), SkillRenameRequest(newName, content)))
            spec.headers.forEach { (k, v) ->
                headers.remove(k)
                headers.append(k, v)
            }
        }
        val text = resp.bodyAsText()
        if (resp.status.isSuccess()) {
            Success(Json { ignoreUnknownKeys = true }.decodeFromString(SkillDetailDto.serializer(), text))
        } else {
            ApiResult.Failure(ErrorInfo(resp.status.description, resp.status.value, text.takeIf { it.isNotBlank() }))
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: java.io.IOException) {
        ApiResult.Failure(NetworkError(e))
    } catch (e: Exception) {
        ApiResult.Failure(UnexpectedError(e))
    }
}

/** After a rename: the list and the open skills are reloaded (SkillRefresh selector 3). */
suspend fun SkillRepository.cacheSkill(name: String, info: Any?) {
    ErrorUtils2.runScoped(SkillRefresh(this, null, 3))
}

/** The skill repository as the rename names it. */
typealias SystemMessagePrompt = SkillRepository

/** The new name of a renamed skill is taken (409). */
class NameTakenException(message: String, cause: Throwable?) : Exception(message, cause)

/**
 * Renames the skill oldName to newName with content as its SKILL.md, then reloads the list; a
 * taken name throws NameTakenException. selector 4 is the rename from the skill editor.
 */
class RenameSkillJob(
    private val repository: SkillRepository,
    private val newName: String,
    private val content: String,
    private val oldName: String,
    completion: Any?,
    private val selector: Int,
) : suspend () -> SkillDetailDto {
    override suspend fun invoke(): SkillDetailDto {
        val detail = try {
            Coroutines.unwrap(
                PageRepository(repository.source).saveSkill(newName, content, oldName, repository.name, repository.scope)
            ) as SkillDetailDto
        } catch (e: LoadException) {
            if (e.statusCode() == 409) throw NameTakenException("The skill's name is taken", e)
            throw e
        }
        repository.cacheSkill(newName, detail.info)
        return detail
    }
}

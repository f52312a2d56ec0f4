// SkillRepository's parts: its state (ItemsState), entries and loaded skills, their order, and the refresh task (SkillRefresh).
package unnamed

import kotlinx.coroutines.flow.update
import kotlinx.serialization.KSerializer

/** The client the skill calls go through. */
typealias SkillSource = io.ktor.client.HttpClient

/** A skill of the list (GET /skills items). */
typealias SkillEntry = SkillSummaryDto

/** A skill whose detail is open: its name and GET /skills/{name}. */
data class LoadedSkill(val name: String, val detail: SkillDetailDto)

/** The skills screen's state: loading, the list, the open skills, the last failure. */
data class ItemsState(
    val isLoading: Boolean,
    val entries: List<SkillEntry>,
    val loadedSkills: List<LoadedSkill>,
    val error: Throwable?,
)

/** Skills by name, ignoring case (selector 26 of the merged comparator). */
class EntryOrder(private val selector: Int) : Comparator<SkillEntry> {
    override fun compare(a: SkillEntry, b: SkillEntry): Int = String.CASE_INSENSITIVE_ORDER.compare(a.name, b.name)
}

/**
 * Reloads the skill list (GET /skills?project=); selector 3 (a loaded skill changed) also reloads
 * the open skills. Selectors 1 (a skill went away) and 2 (first load) reload the list only.
 * A failure is kept in the state's error; loading ends either way.
 */
class SkillRefresh(private val repository: SkillRepository, completion: Any?, private val selector: Int) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        val api = ApiClient(repository.source)
        repository.itemsState.update { it.copy(isLoading = true) }
        try {
            val skills = api.fetchSkills(repository.name, repository.scope).getOrThrow()
            val serializer = SkillSummaryDtoSerializer.INSTANCE as KSerializer<SkillSummaryDto>
            val entries = skills.items.map { ApiHttp.json.decodeFromJsonElement(serializer, it) }.sortedWith(EntryOrder(26))
            repository.itemsState.update { it.copy(entries = entries, error = null) }
            if (selector == 3) {
                for (loaded in repository.itemsState.value.loadedSkills) {
                    val detail = (api.fetchSkill(loaded.name, repository.name, repository.scope) as ApiResult<SkillDetailDto>).getOrThrow()
                    repository.replaceEntry(LoadedSkill(loaded.name, detail))
                }
            }
        } catch (e: java.util.concurrent.CancellationException) {
            throw e
        } catch (e: Exception) {
            repository.itemsState.update { it.copy(error = e) }
        } finally {
            repository.itemsState.update { it.copy(isLoading = false) }
        }
    }
}

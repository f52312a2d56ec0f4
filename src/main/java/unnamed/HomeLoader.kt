// The home list's data (the projects and the dialogs the service holds), loaded with the signed-in session's token: what AppContent shows until RequestStateStore and ProjectListContent are in the build.
package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.serialization.Serializable

object HomeLoader {
    /** The agent API's base, as AgentApiClient's store (RequestStateStore) reads it. */
    private const val BASE = "https://service.example/bot/api/agent"

    /** GET /dialogs: a page of dialogs. */
    @Serializable
    private class DialogPage(val items: List<DialogDto> = emptyList())

    /**
     * The projects (GET /projects) and every dialog (GET /dialogs): dialogs of a project are
     * listed under it, the others in [ProjectListState.dialogs].
     */
    suspend fun load(http: io.ktor.client.HttpClient): ProjectListState {
        val spec = RequestSpec(BASE)
        val result = PageRepository(http).listProjects(100, spec)
        val projects = ((result as? Success<*>)?.value as? PageDtoProjectDto)?.items.orEmpty()
        val dialogs = http.get(spec.baseUrl.trimEnd('/') + "/dialogs?size=100").body<DialogPage>().items
        val inProjects = projects.flatMap { EntryFilters.forProject(dialogs, it.id) }.toSet()
        return ProjectListState(projects, dialogs.associateBy { it.id }, dialogs.filter { it !in inProjects })
    }
}

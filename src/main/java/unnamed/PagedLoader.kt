package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.Coroutines.unwrap

/**
 * Saves the custom instructions of the account (query null) or a project and publishes them through [state].
 */
class PagedLoader(
    private val query: String?,
    private val source: HttpClient,
    private val scope: RequestParams,
) {
    private val stateFlow = MutableStateFlow(SearchState())
    val state: MutableStateFlow<SearchState> = stateFlow

    /** Loads the saved instructions, before the first save. */
    suspend fun loadSaved() {
        val saved = unwrap(PageRepository(source).fetchInstructions(query, scope))
        stateFlow.update { it.copy(current = InstructionsText(saved.content, saved.version), maxLength = saved.maxLength) }
    }

    suspend fun load(searchQuery: String) {
        try {
            val repo = PageRepository(source)
            // Whitespace-only queries are sent as empty text; the version is null until the
            // instructions have loaded.
            val request = PageRequest(
                content   = if (searchQuery.isBlank()) "" else searchQuery,
                version   = stateFlow.value.current?.version,
            )
            val result = unwrap(repo.loadInstructionPage(request, query, scope))
            val info   = InstructionsText(result.content, result.version)

            stateFlow.update { existing ->
                existing.copy(
                    current  = info,
                    maxLength = result.maxLength,
                    // The page counter only advances when the result belongs to another query.
                    page     = if (info.text == searchQuery) existing.page else existing.page + 1,
                )
            }
            return
        } catch (e: LoadException) {
            // Only fallback errors lead to the second fetch; any other LoadException propagates
            // with the state untouched.
            if (!isFallbackError(e)) throw e
            // Fall back to loading without a search request.
        }

        // The fallback only sets maxLength and queued, leaving current and page as they
        // were, so the next load still sends the old version.
        val result = unwrap(PageRepository(source).fetchInstructions(query, scope))
        stateFlow.update { existing ->
            existing.copy(
                maxLength = result.maxLength,
                queued    = InstructionsText(result.content, result.version),
            )
        }
    }
}

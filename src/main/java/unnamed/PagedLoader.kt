package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Loads pages of results for a search query and publishes them through [state].
 */
internal class PagedLoader(
    private val query: String,
    private val source: HttpClient,
    private val scope: RequestParams,
) {
    private val stateFlow = MutableStateFlow(LoadState(false, null, 0, null, false, 0))
    val state: StateFlow<LoadState> = stateFlow.asStateFlow()

    suspend fun load(searchQuery: String) {
        try {
            val repo = PageRepository(source)
            // Whitespace-only queries are sent as empty text; the cursor is null until a search
            // page has loaded.
            val request = SearchRequest(
                query     = if (searchQuery.isBlank()) "" else searchQuery,
                nextCursor = stateFlow.value.pageInfo?.nextCursor,
            )
            val result = unwrap(repo.loadInstructionPage(request, query, scope))
            val info   = result.pageInfo

            stateFlow.update { existing ->
                existing.copy(
                    pageInfo = info,
                    items    = result.items,
                    // The page counter only advances when the result belongs to another query.
                    page     = if (info.query == searchQuery) existing.page else existing.page + 1,
                )
            }
            return
        } catch (e: LoadException) {
            // Only fallback errors lead to the second fetch; any other LoadException propagates
            // with the state untouched.
            if (!isFallbackError(e)) throw e
            // Fall back to loading without a search request.
        }

        // The fallback only sets items and fallbackPageInfo, leaving pageInfo and page as they
        // were, so the next load still sends the old cursor.
        val result = unwrap(PageRepository(source).fetchInstructions(query, scope))
        stateFlow.update { existing ->
            existing.copy(
                items            = result.items,
                fallbackPageInfo = result.pageInfo,
            )
        }
    }
}

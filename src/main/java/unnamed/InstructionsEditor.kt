// The custom instructions' editor (GET/PUT /instructions?project=): the saved text, a newer server copy met on a conflict, and the save that FetchContinuation2 runs.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The instructions' text and the version it has on the server. */
data class InstructionsText(val text: String, val version: String?)

/**
 * current: the saved instructions (null until loaded); queued: the server's newer copy after a
 * save met a conflict; loading: a save runs; maxLength: the longest text saved (0 or below: any).
 */
data class SearchState(
    val current: InstructionsText? = null,
    val queued: InstructionsText? = null,
    val loading: Boolean = false,
    val maxLength: Int = 0,
)

/** The instructions of the account (project null) or of a project. */
class InstructionsEditor(
    private val client: HttpClient,
    private val config: RequestSpec,
    private val project: String?,
    maxLength: Int,
) {
    val state = MutableStateFlow(SearchState(maxLength = maxLength))

    /** Loads the saved instructions; a newer copy queued before is dropped. */
    suspend fun load() {
        val saved = Coroutines.unwrap(PageRepository(client).fetchInstructions(project, config)) as PageDto
        state.update { it.copy(current = InstructionsText(saved.content, saved.version), queued = null) }
    }

    /**
     * Saves text as an edit of the current version. On a conflict (409) the server's copy is
     * queued: FetchContinuation2 kind 1 then saves the text over it (keep mine).
     */
    suspend fun save(text: String) {
        val base = state.value.current?.version
        try {
            val saved = Coroutines.unwrap(
                PageRepository(client).loadInstructionPage(PageRequest(text, base), project, config)
            ) as PageDto
            state.update { it.copy(current = InstructionsText(saved.content, saved.version)) }
        } catch (e: LoadException) {
            if (e.statusCode() != 409) throw e
            val newer = Coroutines.unwrap(PageRepository(client).fetchInstructions(project, config)) as PageDto
            state.update { it.copy(queued = InstructionsText(newer.content, newer.version)) }
        }
    }

    /** save(text) from a state machine: COROUTINE_SUSPENDED, or Unit once saved. */
    @Suppress("UNCHECKED_CAST")
    fun fetch(text: String, continuation: Continuation<*>): Any? =
        (suspend { save(text) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

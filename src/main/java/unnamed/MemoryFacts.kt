// Memory facts (GET/POST /memory/facts, PUT/DELETE /memory/facts/{id}) as the fact editor changes them, and the editor's state.
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import io.ktor.client.request.delete
import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The fact change a lookup runs: first the operation (FactLookupJob.UPDATE or FORGET), second the text. */
typealias FactKey = Pair<*, *>

/** Whether the fact a change named is still there. */
enum class FactStatus { PRESENT, GONE }

/** The body of a fact change. */
@Serializable
data class FactRequest(val text: String)

/** The text being edited and the fact it edits (null for a new fact). */
data class EditorSnapshot(@JvmField val text: CharSequence, @JvmField val factId: String?)

/** The fact (or file) editor's state: its text and the fact it edits. */
class EditorState(text: String = "", factId: String? = null) {
    var text by mutableStateOf(text)
    var factId by mutableStateOf(factId)

    fun snapshot(): EditorSnapshot = EditorSnapshot(text, factId)
}

/** The editor stops editing the fact factId (it is gone): its text is cleared. */
fun forgetFact(editor: EditorState, factId: String) {
    if (editor.factId == factId) {
        editor.factId = null
        editor.text = ""
    }
}

/** block in its own coroutineScope: its result. */
suspend fun runInScope(block: suspend () -> Any?): Any? = Coroutines.runInScope<Any?>(block)

/**
 * Changes the fact factId of the store's memory: operation UPDATE sets its text, FORGET deletes
 * it. A 404 gives GONE (the fact went away meanwhile); the notebook is reloaded after a change.
 */
class FactLookupJob(
    private val store: MemoryStore,
    private val operation: Int,
    private val text: String,
    private val factId: String,
    completion: Any?,
) : suspend () -> FactStatus {
    override suspend fun invoke(): FactStatus {
        val url = store.config.baseUrl.trimEnd('/') + "/memory/facts/" + factId +
            (if (store.project != null) "?project=${store.project}" else "")
        val resp = if (operation == FORGET) {
            store.client.delete(url) { headers(store.config) }
        } else {
            store.client.put(url) {
                headers(store.config)
                header("Content-Type", "application/json")
                setBody(Json.encodeToString(FactRequest.serializer(), FactRequest(text)))
            }
        }
        if (resp.status.value == 404) return FactStatus.GONE
        if (!resp.status.isSuccess()) {
            throw LoadException(ErrorInfo(resp.status.description, resp.status.value, resp.bodyAsText().takeIf { it.isNotBlank() }))
        }
        store.reload()
        return FactStatus.PRESENT
    }

    private fun io.ktor.client.request.HttpRequestBuilder.headers(spec: RequestSpec) {
        header("Accept", "application/json")
        spec.headers.forEach { (k, v) ->
            headers.remove(k)
            headers.append(k, v)
        }
    }

    companion object {
        const val UPDATE = 0
        const val FORGET = 1
    }
}

/** Runs lookup while no other change of the store runs. */
class ScopedLookupJob(
    private val lookup: suspend () -> FactStatus,
    private val store: MemoryStore,
    completion: Any?,
) : suspend () -> FactStatus {
    override suspend fun invoke(): FactStatus = store.runLocked { lookup() }
}

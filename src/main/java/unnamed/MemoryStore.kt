// The memory screen's store (GET /memory?project=) and the saving of a note (PUT /memory/files/{path}), as ActionContinuation kind 3 runs it.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The notes and facts of the account's memory (project null) or a project's. */
class MemoryStore(
    val client: HttpClient,
    val config: RequestSpec,
    val project: String?,
) {
    /** The notebook as last loaded; null until the first load. */
    val state = MutableStateFlow<NotebookDto?>(null)

    private val mutex = Mutex()

    /** Loads the notebook again. */
    suspend fun reload() {
        state.value = Coroutines.unwrap(PageRepository(client).getMemory(project, config)) as NotebookDto
    }

    /**
     * Saves the note at path with content; version is the one the edit started from (null for a
     * new note). A 409 (the note changed meanwhile, or a new note's name is taken) throws
     * LoadException; otherwise the saved note replaces its entry in the notebook.
     */
    suspend fun create(path: String, content: String, version: String?): MemoryFileDetailDto {
        val saved = Coroutines.unwrap(
            PageRepository(client).updateMemoryFile(MemoryFileRequest(content, version), path, project, config)
        ) as MemoryFileDetailDto
        state.update { notebook ->
            notebook?.copy(files = notebook.files.filter { it.path != saved.path && it.name != saved.name } + saved)
        }
        return saved
    }

    /** Runs block while no other locked block of this store runs. */
    suspend fun <T> runLocked(block: suspend () -> T): T = mutex.withLock { block() }
}

/** The memory store as the note-saving action names it. */
typealias SpendStore = MemoryStore

/** A note as the server has it, when a save met a conflict. */
typealias ExistingEntry = MemoryFileDetailDto

/** What saving a note came to. */
sealed interface NoteSaveOutcome

/** Saved. */
object SaveSucceeded : NoteSaveOutcome

/** Not saved: the note changed meanwhile; existing is the server's copy (its author and changedAt). */
data class SaveConflicted(val existing: ExistingEntry) : NoteSaveOutcome

/** Reloads the store's notebook under its lock (selector 4: after a new note's name was taken). */
class ResetAction(private val store: MemoryStore, completion: Any?, private val selector: Byte) : suspend () -> Unit {
    override suspend fun invoke() {
        store.reload()
    }
}

/** GET /memory/files/{path}: the note as the server has it now (selector 2: after a conflict). */
class FetchAction(
    private val store: MemoryStore,
    private val path: String,
    completion: Any?,
    private val selector: Byte,
) : suspend () -> ExistingEntry {
    override suspend fun invoke(): ExistingEntry =
        Coroutines.unwrap(PageRepository(store.client).fetchMemoryFile(path, store.project, store.config)) as ExistingEntry
}

// The memory screen's note editor host: loads the tapped note (GET /memory/files/{path}) and lays it out with MemoryNoteContent; saves through MemoryStore.create.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The note at [path] of [store]'s memory, in the note editor. A save sends the edit based on the version loaded; a
 * 409 fetches the newer copy for the change dialog, and later saves are based on its version. An empty [path] is a
 * new note: its title gives its name (title.md, as NotePatterns.NAME_PATTERN allows; Save stays off without one).
 * [onClose] leaves the editor (back, saved, deleted).
 */
@Composable
fun MemoryNoteScreen(store: MemoryStore, path: String, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val title = remember(path) { EditorState() }
    val content = remember(path) { EditorState() }
    var loaded by remember(path) { mutableStateOf<MemoryFileDetailDto?>(null) }
    var saving by remember(path) { mutableStateOf(false) }
    val errorState = remember(path) { StateHolder.of<Any?>(null) }
    val changeState = remember(path) { StateHolder.of<Any?>(null) }
    LaunchedEffect(store, path) {
        if (path.isEmpty()) return@LaunchedEffect
        try {
            val file = FetchAction(store, path, null, 2).invoke()
            content.text = file.content
            loaded = file
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = e
        }
    }
    val file = loaded
    if (file == null && path.isNotEmpty()) return
    val name = if (file != null) path else "${title.text.trim().removeSuffix(".md")}.md".takeIf { NotePatterns.NAME_PATTERN.regex.matches(it) }
    val onSave = remember(file) {
        SaveHandler { newName, text, version, done ->
            scope.launch {
                saving = true
                val outcome = try {
                    store.create(newName ?: path, text, version ?: file?.version)
                    kotlin.Result.success<NoteSaveOutcome>(SaveSucceeded)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: LoadException) {
                    if (e.error.statusCode == 409 && file != null) runCatching { SaveConflicted(FetchAction(store, path, null, 2).invoke().also { loaded = it }) }
                    else kotlin.Result.failure(e)
                } catch (e: Exception) {
                    kotlin.Result.failure(e)
                } finally {
                    saving = false
                }
                done(outcome)
            }
        }
    }
    val close = remember(onClose) { object : Callback { override fun invoke(): Any? = onClose() } }
    val editor = MemoryNoteContent(
        MemoryNote(file?.let { it.name.ifEmpty { it.path } }), title, name, content, content.text.length, saving, close,
        remember(file) { NoteDeleter(store, path, file?.version, scope, errorState, onClose) }, onSave, errorState, close, !saving && name != null,
        changeState, context.resources, MemoryUi.TIME_PATTERN, 0,
    )
    editor.invoke(Composer.of(currentComposer), 0)
}

/** Delete: DELETE /memory/files/{path} at the version loaded, then the notebook reloads and the editor closes. */
private class NoteDeleter(
    private val store: MemoryStore,
    private val path: String,
    private val version: String?,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val errorState: StateHolder<Any?>,
    private val onClose: () -> Unit,
) : SuspendFunction {
    override fun invoke(note: Any?): Any? {
        scope.launch {
            try {
                Coroutines.unwrap(PageRepository(store.client).deleteMemoryFile(path, store.project, version, store.config))
                store.reload()
                onClose()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorState.value = e
            }
        }
        return Unit
    }
}

// FactListContent's rows: the files screen's listing (layout 0: crumbs, entries, loading, truncated) and the memory
// screen's facts and notes (layout 1: intro, new fact, notes header, note rows, clear).
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** A list's key by index (the items' key function); the same as ItemKeyFactory. */
class Item(keyOf: (Any?) -> Any, items: List<*>, selector: Byte) : ItemKeyFactory(keyOf, items, selector)

/** What the files screen does with a file entry of the listing (open, download, share ...). */
fun interface ActionMapper {
    fun onEntry(entry: FolderListing.Entry)
}

/** The folders walked to the one shown (their paths), as the files screen keeps them. */
class RouteState(@JvmField val entries: List<String>)

/** The memory screen's state: the facts and notes, whether the memory holds none and the changes still running. */
class FactListState(
    @JvmField val facts: ArrayList<ListItem>,
    @JvmField val notes: ArrayList<MemoryFileDetailDto>,
    @JvmField val empty: Boolean,
    @JvmField val pending: Set<Any?>,
)

/** A lazy-list row body (scope, composer, changed) drawing [Content]. */
abstract class ListRow : (Any?, Composer, Int) -> Unit {
    @Composable
    abstract fun Content()

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composable { Content() }(composer, 0)
    }
}

@Suppress("UNCHECKED_CAST")
private fun row(body: @Composable (Any?) -> Unit): Function3<Any?, Composer, Int, Unit> = composable3(body)

@Composable
private fun rowText(text: String, onClick: (() -> Unit)? = null) {
    val modifier = Modifier.fillMaxWidth().let { if (onClick != null) it.clickable { onClick() } else it }
    Text(text, modifier.padding(horizontal = 16.dp, vertical = 12.dp))
}

/** The breadcrumbs (kind 0): home, then the folders above the one shown; a crumb opens its folder (pathState). */
class CrumbsContent(private val pathState: StateHolder<Any?>, private val state: StateHolder<Any?>, private val kind: Byte) : ListRow() {
    @Composable
    override fun Content() {
        val crumbs = (state.value as WorkspaceState).crumbs()
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            TextButton(onClick = { pathState.value = "/workspace" }) { Text(stringResource(R.string.files_root)) }
            for (crumb in crumbs) {
                TextButton(onClick = { pathState.value = crumb }) { Text(crumb.substringAfterLast('/')) }
            }
        }
    }
}

/** A folder walked (kind 2): its path; a click lists it again. */
class CrumbItem(private val paths: List<*>, private val files: ComputerFiles, private val kind: Byte) : (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val path = paths[index] as String
        composable {
            val launcher = rememberCoroutineScope()
            rowText(path) { launcher.launch { files.navigateTo(path) } }
        }(composer, 0)
    }
}

/** Kind 2: the files screen's loading row; kind 4: the notes' header with new note (the draft, empty, opens the editor). */
class LoadingContent(private val state: StateHolder<Any?>, private val kind: Byte) : ListRow() {
    @Composable
    override fun Content() {
        if (kind.toInt() == 2) {
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) { CircularProgressIndicator() }
        } else {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { state.value = "" }) { Text(stringResource(R.string.memory_new_note)) }
            }
        }
    }
}

/** A folder entry's row: a folder opens (pathState), a file goes to the screen's actions; a long click gives either to the actions (the folder's menu: open, zip). */
@OptIn(ExperimentalFoundationApi::class)
class ListItemContent(
    private val entries: List<*>,
    private val label: String,
    private val pathState: StateHolder<Any?>,
    private val state: StateHolder<Any?>,
    private val scope: CoroutineScope,
    private val files: ComputerFiles,
    private val actions: ActionMapper,
    private val sink: ResultSink,
    private val context: Context,
    private val resources: Resources,
    private val confirmState: StateHolder<Any?>,
) : (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(lazyScope: Any?, index: Int, composer: Composer, changed: Int) {
        val entry = entries[index] as FolderListing.Entry
        composable {
            ListItem(
                headlineContent = { Text(entry.name) },
                modifier = Modifier.combinedClickable(onLongClick = { actions.onEntry(entry) }) { if (entry.isFolder) pathState.value = entry.path else actions.onEntry(entry) },
                leadingContent = { AppIcon(if (entry.isFolder) "folder" else "file", null) },
            )
        }(composer, 0)
    }
}

/** The listing was cut short (kind 6): an ellipsis under the entries (the screen's own text is not in the resources). */
class TruncatedContent(private val folder: FolderListing, private val kind: Byte) : ListRow() {
    @Composable
    override fun Content() {
        Text("…", Modifier.padding(16.dp), style = MaterialTheme.typography.bodySmall)
    }
}

/** The memory screen's intro (kind 2): the screen's label text; the no-facts row (kind 3) has no text in the resources. */
class IntroContent(private val label: String, private val kind: Byte) : ListRow() {
    @Composable
    override fun Content() {
        if (kind.toInt() == 2) {
            Text(label, Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** POST /memory/facts?project=: adds a fact with text, then the store reloads. */
private suspend fun addFact(store: MemoryStore, text: String) {
    val url = store.config.baseUrl.trimEnd('/') + "/memory/facts" + (if (store.project != null) "?project=${store.project}" else "")
    val resp = store.client.post(url) {
        header("Accept", "application/json")
        store.config.headers.forEach { (k, v) ->
            headers.remove(k)
            headers.append(k, v)
        }
        header("Content-Type", "application/json")
        setBody(Json.encodeToString(FactRequest.serializer(), FactRequest(text)))
    }
    check(resp.status.isSuccess()) { "The fact was not added: " + resp.status }
    store.reload()
}

/** New fact (kind 2): the editor's text (its field), added as a fact with its button (not while busy); the editor is then cleared. */
class NewFactRow(
    private val editor: EditorState,
    private val scope: CoroutineScope,
    private val sink: ResultSink,
    private val context: Context,
    private val resources: Resources,
    private val navigator: FactNavigator,
    private val busy: StateHolder<Any?>,
    private val kind: Byte,
) : ListRow() {
    @Composable
    override fun Content() {
        val enabled = !(busy.value as Boolean? ?: false) && editor.factId == null && editor.text.isNotBlank()
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.End) {
            if (editor.factId == null) OutlinedTextField(editor.text, { editor.text = it }, Modifier.weight(1f), singleLine = true)
            TextButton(enabled = enabled, onClick = { add() }) { Text(stringResource(R.string.memory_new_fact)) }
        }
    }

    private fun add() {
        val text = editor.text
        scope.launch {
            busy.value = true
            // AuthFlowCoroutine kind 7: the add; action_failed when it fails; busy cleared on every exit.
            @Suppress("UNCHECKED_CAST")
            AuthFlowCoroutine(suspendAction { addFact(navigator.store, text); editor.text = "" },
                { showMessage(scope, sink, context, resources, resources.getString(R.string.action_failed)) },
                MutableFlag(busy as MutableState<Boolean>), null, 7).run(null)
        }
    }
}

/**
 * A note's row: its name and who changed it when (memory_by_agent / memory_by_you, the time written with the pattern
 * [note]); a click opens it in the note editor (draftState gets its path).
 */
class NoteRow(
    private val notes: List<*>,
    private val scope: CoroutineScope,
    private val sink: ResultSink,
    private val context: Context,
    private val resources: Resources,
    private val navigator: FactNavigator,
    private val draftState: StateHolder<Any?>,
    private val note: String?,
) : (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(lazyScope: Any?, index: Int, composer: Composer, changed: Int) {
        val file = notes[index] as MemoryFileDetailDto
        val changed = file.changedAt?.let {
            resources.getString(if (file.author == "agent") R.string.memory_by_agent else R.string.memory_by_you, MemoryUi.formatTime(it, note!!))
        }
        composable {
            ListItem(headlineContent = { Text(file.name.ifEmpty { file.path }) }, Modifier.clickable { draftState.value = file.path },
                supportingContent = changed?.let { { Text(it) } })
        }(composer, 0)
    }
}

/** Clear (kind 6): asks to clear the memory (confirmState true). */
class ClearButton(private val label: String, private val confirmState: StateHolder<Any?>, private val kind: Byte) : ListRow() {
    @Composable
    override fun Content() {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { confirmState.value = true }) { Text(stringResource(R.string.memory_clear)) }
        }
    }
}

/** The files screen's empty folder row. */
object EmptyPlaceholders {
    // The screen's own text for an empty folder is not in the resources: the row stays empty.
    @JvmField
    val emptyFolder = row { Text("", Modifier.padding(16.dp)) }
}

/** The memory screen's facts header and its no-notes row. */
object Placeholders {
    // The screen's own texts for the facts header and "no notes" are not in the resources: the rows stay empty.
    @JvmField
    val factsPlaceholder = row { Text("", Modifier.padding(16.dp), style = MaterialTheme.typography.titleSmall) }

    @JvmField
    val notesPlaceholder = row { Text("", Modifier.padding(16.dp)) }
}

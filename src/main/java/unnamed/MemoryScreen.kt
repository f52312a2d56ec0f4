// The memory screen (the drawer's Memory for the account, a project's menu for that project; AppContent's MemoryKey): GET /memory's facts and notes drawn by FactListContent's layout 1, above them the custom instructions.
package unnamed

import android.util.Log
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The memory of the account ([projectId] null) or of a project: the notebook (GET /memory?project=) through
 * [MemoryStore], listed by FactListContent's layout 1 (facts with their edit, forget and new-fact rows, then the notes
 * and Clear, which asks first), below the custom instructions (GET/PUT /instructions?project=, [PagedLoader]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemoryScreen(apiClient: AgentApiClient, projectId: String?, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val store = remember(apiClient, projectId) { MemoryStore(apiClient.http, apiClient.baseUrl, projectId) }
    val failed = remember { StateHolder.of(false) }
    LaunchedEffect(store) {
        try {
            store.reload()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            failed.value = true
        }
    }
    val notebook by store.state.collectAsState()
    val listState = remember { StateHolder.of<Any?>(FactListState(ArrayList(), ArrayList(), true, emptySet<Any?>())) }
    // One list state a loaded notebook, handed to the list only when the notebook changes.
    val loaded = remember(notebook) { notebook?.let { factListStateOf(it) } }
    LaunchedEffect(loaded) { if (loaded != null) listState.value = loaded }
    val editing = remember { StateHolder.of<Any?>(null) }
    val busy = remember { StateHolder.of<Any?>(false) }
    val draft = remember { StateHolder.of<Any?>(null) }
    val confirmClear = remember { StateHolder.of<Any?>(false) }
    val editor = remember { EditorState() }
    val instructions = remember(apiClient, projectId) { PagedLoader(projectId, apiClient.http, apiClient.baseUrl) }
    LaunchedEffect(instructions) {
        try {
            instructions.loadSaved()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            failed.value = true
        }
    }
    val content = remember(store) {
        FactListContent(scope, listState, editing, busy, draft, confirmClear, FactNavigator(store), snackbar, editor, context,
            context.resources, "", MemoryUi.TIME_PATTERN)
    }
    // A tapped note (the draft holds its path) opens in the note editor; "New note" (an empty draft) opens a new one.
    val notePath = draft.value as? String
    if (notePath != null) {
        MemoryNoteScreen(store, notePath) { draft.value = null }
        return
    }
    if (confirmClear.value == true) ClearMemoryDialog(store) { confirmClear.value = false }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(if (projectId == null) R.string.menu_memory else R.string.project_memory)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        when {
            notebook != null -> Equality.showItems(padding, object : SuspendFunction {
                override fun invoke(list: Any?): Any? {
                    (list as LazyListScope).item("instructions") { InstructionsRow(instructions) }
                    return content.invoke(list)
                }
            })
            failed.value -> Equality.showErrorAction(stringResource(R.string.default_error_message), padding) {}
            else -> Equality.showLoading(padding)
        }
    }
}

/** The list's state of a loaded notebook: its facts (id and text) and notes. */
private fun factListStateOf(notebook: NotebookDto): FactListState = FactListState(
    ArrayList(notebook.facts.map { fact ->
        val fields = fact.jsonObject
        ListItem(fields["id"]!!.jsonPrimitive.content.toInt(), fields["text"]?.jsonPrimitive?.content.orEmpty())
    }),
    ArrayList(notebook.files),
    notebook.facts.isEmpty() && notebook.files.isEmpty(),
    emptySet<Any?>(),
)

/** The custom instructions of the account or the project, above its memory: their text, saved by FetchContinuation2 kind 0. */
@Composable
private fun InstructionsRow(editor: PagedLoader) {
    val state by editor.state.collectAsState()
    val scope = rememberCoroutineScope()
    var text by remember(state.current) { mutableStateOf(state.current?.text.orEmpty()) }
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(text, { text = it }, Modifier.weight(1f))
        TextButton(enabled = state.current != null && !state.loading && text != state.current?.text, onClick = {
            scope.launch {
                try {
                    suspendCoroutineUninterceptedOrReturn<Any?> { FetchContinuation2(editor, text, null, 0).invoke(kj0.of(it)) }
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w("Memory", "The instructions were not saved", e)
                }
            }
        }) { Text(stringResource(R.string.save)) }
    }
}

/** Clear's confirmation: its button (ActionButtonContent kind 0) erases the memory (DELETE /memory?project=), which reloads. */
@Composable
private fun ClearMemoryDialog(store: MemoryStore, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = {
                scope.launch {
                    try {
                        Coroutines.unwrap(PageRepository(store.client).clearMemory(store.project, store.config))
                        store.reload()
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Log.w("Memory", "The memory was not cleared", e)
                    }
                    onClose()
                }
            }) { ActionButtonContent(0).invoke(this, Composer.of(currentComposer), 0) }
        },
        dismissButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) } },
    )
}

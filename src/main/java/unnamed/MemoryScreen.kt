// The memory screen (the drawer's Memory for the account, a project's menu for that project; AppContent's MemoryKey): GET /memory's facts and notes drawn by FactListContent's layout 1.
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The memory of the account ([projectId] null) or of a project: the notebook (GET /memory?project=) through
 * [MemoryStore], listed by FactListContent's layout 1 (facts with their edit, forget and new-fact rows, then the notes).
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
    val listState = remember { StateHolder.of<Any?>(FactListState(ArrayList(), ArrayList(), false, emptySet<Any?>())) }
    // One list state a loaded notebook, handed to the list only when the notebook changes.
    val loaded = remember(notebook) { notebook?.let { factListStateOf(it) } }
    LaunchedEffect(loaded) { if (loaded != null) listState.value = loaded }
    val editing = remember { StateHolder.of<Any?>(null) }
    val busy = remember { StateHolder.of<Any?>(false) }
    val draft = remember { StateHolder.of<Any?>(null) }
    val confirmClear = remember { StateHolder.of<Any?>(false) }
    val editor = remember { EditorState() }
    val content = remember(store) {
        FactListContent(scope, listState, editing, busy, draft, confirmClear, FactNavigator(store), snackbar, editor, context,
            context.resources, "", null)
    }
    // A tapped note (the draft holds its path) opens in the note editor.
    val notePath = draft.value as? String
    if (!notePath.isNullOrEmpty()) {
        MemoryNoteScreen(store, notePath) { draft.value = null }
        return
    }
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
            notebook != null -> Equality.showItems(padding, content)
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
    true,
    emptySet<Any?>(),
)

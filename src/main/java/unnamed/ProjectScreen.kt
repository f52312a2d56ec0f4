// The project screen: the project's name, spend and dialogs, its menu (ProjectScreenContent variant 0: memory, skills,
// rename, export, delete), the rename dialog and the delete confirmation (with or without the project's dialogs).
package unnamed

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The project menu's dialog state (DialogStateAction's kinds). */
private const val RENAME = 0
private const val DELETE = 1

/**
 * The project [projectId]: loaded (GET /projects/{id}) into the home list's store, its dialogs from that store (a tap
 * runs [onOpenDialog]) under its spend (GET /projects/{id}/spend); the menu opens its memory ([onOpenMemory]) or skills ([onOpenSkills]), renames it (PUT
 * /projects/{id}; a blank name is refused, a taken one says project_name_taken), exports it, or deletes it (DELETE
 * /projects/{id}?withDialogs=), after which [onBack] leaves the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProjectScreen(
    apiClient: AgentApiClient,
    projectId: String,
    onBack: () -> Unit,
    onOpenMemory: () -> Unit,
    onOpenSkills: () -> Unit,
    onOpenDialog: (DialogDto) -> Unit,
) {
    val store = apiClient.gradient
    val state by store.state.collectAsState()
    val project = state.extras[projectId] ?: state.extras.values.firstOrNull { it.id == projectId }
    var loadState by remember(projectId) { mutableStateOf(if (project != null) LoadState.LOADED else LoadState.LOADING) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val onMessage = remember(scope, snackbar, context) { StatusAction(scope, snackbar, context, context.resources) }
    val exporter = remember(scope, context) { ProjectExporter(context, apiClient.http, scope) }
    val menuShown = remember { StateHolder.of<Any?>(false) }
    val dialogState = remember { StateHolder.of<Any?>(null) }
    // The project's spend in micros (GET /projects/{id}/spend, DataLoader mode 1), null until it is loaded.
    val spent = remember(projectId) { StateHolder.of<Any?>(null) }
    LaunchedEffect(projectId) { DataLoader(apiClient, projectId, spent, 1).invoke() }
    val locale = LocalConfiguration.current.locales[0].toLanguageTag()

    LaunchedEffect(projectId) {
        when (val result = PageRepository(apiClient.http).getProject(projectId, store.context)) {
            is Success -> {
                store.putAttribute(result.value)
                loadState = LoadState.LOADED
            }
            else -> {
                Log.w("ProjectScreen", "The project $projectId was not loaded: $result")
                if (project == null) loadState = LoadState.NOT_FOUND
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(project?.name.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis) },
                navigationIcon = { IconButton(onClick = onBack) { AppIcon("arrow-left", stringResource(R.string.back)) } },
                actions = {
                    if (project != null) {
                        Box {
                            IconButton(onClick = { menuShown.value = true }) { AppIcon("ellipsis-vertical", stringResource(R.string.menu_open)) }
                            DropdownMenu(expanded = menuShown.value == true, onDismissRequest = { menuShown.value = false }) {
                                val items = remember(project, exporter, onMessage) {
                                    ProjectScreenContent(
                                        callbackOf(onOpenMemory), callbackOf(onOpenSkills), exporter, apiClient,
                                        project.id, onMessage, project.name, project, menuShown, dialogState,
                                    )
                                }
                                items.invoke(this as ColumnScope, unnamed.Composer.of(currentComposer), 0)
                            }
                        }
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when {
                project == null && loadState == LoadState.NOT_FOUND ->
                    Text(stringResource(R.string.default_error_message), Modifier.padding(24.dp))
                project == null -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                else -> Column {
                    (spent.value as Long?)?.let {
                        Text(stringResource(R.string.activity_spent, "$" + UsageFormatter.formatMillions(2, it, locale)), Modifier.padding(horizontal = 24.dp))
                    }
                    val dialogs = state.messages.values.filter { it.ownerId == projectId }
                    if (dialogs.isEmpty()) {
                        Text(stringResource(R.string.project_empty), Modifier.padding(24.dp))
                    } else {
                        LazyColumn(Modifier.fillMaxSize()) {
                            items(dialogs, key = { it.id }) { dialog ->
                                ListItem(
                                    headlineContent = { Text(dialog.name ?: stringResource(R.string.dialog_new), maxLines = 1, overflow = TextOverflow.Ellipsis) },
                                    modifier = Modifier.clickable { onOpenDialog(dialog) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    if (project != null) {
        when (dialogState.value) {
            RENAME -> NameDialog(R.string.project_rename, project.name, { dialogState.value = null }, { dialogState.value = null }) {
                store.putAttribute((PageRepository(apiClient.http).saveProject(ProjectRequest(name = it), project.id, store.context) as ApiResult<ProjectDto>).getOrThrow())
            }
            DELETE -> DeleteProjectDialog(onDismiss = { dialogState.value = null }) { withDialogs ->
                dialogState.value = null
                scope.launch {
                    DeleteProjectAction(store, project, withDialogs, onBack, { onMessage.invoke(R.string.action_failed) }, project.name).invoke()
                }
            }
        }
    }
}

/** A Kotlin function as the app's Callback (Function0). */
private fun callbackOf(action: () -> Unit): Callback = object : Callback {
    override fun invoke(): Any? {
        action()
        return Unit
    }
}

/**
 * The home list's new-project dialog (its "New project" button shows it): POST /projects with the name, then
 * [onCreated] opens the project; a taken name says project_name_taken in the dialog.
 */
@Composable
fun NewProjectDialog(apiClient: AgentApiClient, onDismiss: () -> Unit, onCreated: (ProjectDto) -> Unit) {
    var created: ProjectDto? = null
    NameDialog(R.string.project_new, "", onDismiss, { onCreated(created!!) }) { name ->
        val store = apiClient.gradient
        created = (PageRepository(apiClient.http).createProject(ProjectRequest(name = name), store.context) as ApiResult<*>).getOrThrow() as ProjectDto
        store.putAttribute(created!!)
        store.reloadLatest()
    }
}

/**
 * A project's name dialog whose save runs through fa kind 3: [save] with the name, then [onDone]; a failure shows under
 * the field (409 project_name_taken, else action_failed).
 */
@Composable
private fun NameDialog(title: Int, initial: String, onDismiss: () -> Unit, onDone: () -> Unit, save: suspend (String) -> Unit) {
    val scope = rememberCoroutineScope()
    val error = remember { StateHolder.of<Any?>(null) }
    val busy = remember { StateHolder.of<Any?>(false) }
    ProjectNameDialog(title, initial, error.value as Int?, onDismiss) { name ->
        if (busy.value == true) return@ProjectNameDialog
        busy.value = true
        q62.L(scope, null, null, fa(save, name, un1 { onDone() }, error, busy, null, 3), 3)
    }
}

/** A project's name dialog (new or rename): the name, trimmed; Save stays off while it is blank. */
@Composable
private fun ProjectNameDialog(title: Int, initial: String, error: Int?, onDismiss: () -> Unit, onSave: (String) -> Unit) {
    var name by remember(initial) { mutableStateOf(initial) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = {
            OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true, isError = error != null,
                supportingText = error?.let { { Text(stringResource(it)) } })
        },
        confirmButton = { TextButton(onClick = { onSave(name.trim()) }, enabled = name.isNotBlank()) { Text(stringResource(R.string.save)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/** The delete confirmation, with the choice to delete the project's dialogs too (else they stay, outside any project). */
@Composable
private fun DeleteProjectDialog(onDismiss: () -> Unit, onDelete: (Boolean) -> Unit) {
    var withDialogs by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.project_delete_title)) },
        text = {
            // The strings have no label of their own for the choice: it is the project's "Dialogs", the row taps as one.
            Row(Modifier.toggleable(withDialogs, role = Role.Checkbox) { withDialogs = it }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = withDialogs, onCheckedChange = null)
                Text(stringResource(R.string.dialogs_title))
            }
        },
        confirmButton = { TextButton(onClick = { onDelete(withDialogs) }) { Text(stringResource(R.string.delete)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

// The dialog screen's menu (ComposeLambdaContent case 1: rename, move to a project, export, delete) and what its items
// open: the rename dialog (EntryRefresher's rename through fa kind 3: 409 says project_name_taken, any other failure
// action_failed), the project picker (case 2: no project, or one of the projects) and the
// delete confirmation (EntryRefresher's delete, then back).
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.zalsano.app.plus.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The menu's button and the dialogs its items open (the menu's StateActions set the kind: 2 rename, 3 move, 4 delete). */
@Composable
internal fun DialogMenu(dialog: DialogDto, store: RequestStateStore, context: Context, scope: CoroutineScope,
                        messageHost: SnackbarHostState, onBack: un1) {
    // The menu starts closed; it holds a Boolean in an Any? slot, so the dropdown checks for
    // exactly true.
    val menuShown = remember { StateHolder.of<Any?>(false) }
    // A null value means no dialog is open. The menu's items set 2, 3 or 4 to pick a branch of the
    // when below, and any other value shows nothing.
    val dialogState = remember { StateHolder.of<Any?>(null) }
    // This is rebuilt when the scope, the snackbar host or the context changes. It is invoked with
    // a string resource id, such as R.string.action_failed.
    val onMessage = remember(scope, messageHost, context) { StatusAction(scope, messageHost, context, context.resources) }
    // The exporter gets the application context rather than the screen's context and shares the
    // store's source with the other calls.
    val exporter = remember(scope, context) { AccountRepository(context.applicationContext, store.source, scope) }
    Box {
        IconButton(onClick = { menuShown.value = true }) { AppIcon("ellipsis-vertical", stringResource(R.string.menu_open)) }
        DropdownMenu(expanded = menuShown.value == true, onDismissRequest = { menuShown.value = false }) {
            // The export takes no client (ExportAction downloads through the exporter).
            val items = remember(dialog, exporter, onMessage) {
                // This is remembered per dialog, so a renamed or moved dialog rebuilds the items
                // with its new name. A null name is passed as an empty string.
                ComposeLambdaContent(exporter, null, dialog.id, onMessage, dialog.name.orEmpty(), dialog, menuShown, dialogState)
            }
            // The items run as a raw composable lambda inside the dropdown's column, with the
            // current composer and a changed mask of 0.
            items.invoke(this as ColumnScope, Composer.of(currentComposer), 0)
        }
    }
    when (dialogState.value) {
        // Save hands over the trimmed name and the dialog's error and busy holders, so the
        // rename's outcome can be shown under the field.
        2 -> RenameDialog(dialog, onDismiss = { dialogState.value = null }) { name, error, busy ->
            val rename: suspend (String) -> Any? = { store.refreshEntryWithPayload(dialog.id, it) }
            // fa kind 3 runs the rename. Its un1 clears dialogState to close the dialog, and error
            // and busy reach the failure handling (409 gives project_name_taken, anything else
            // action_failed).
            q62.L(scope, null, null, fa(rename, name, un1 { dialogState.value = null }, error, busy, null, 3), 3)
        }
        3 -> {
            // The projects of the home list's page (and any opened since).
            val state = store.state.value
            // The page's projects come first, then the extras, and distinctBy keeps the first of
            // each id. For example, page [a, b] with extras {b, c} gives a, b, c. If latest is not
            // a projects page, only the extras are listed.
            val projects = ((state.latest as? PageDtoProjectDto)?.items.orEmpty() + state.extras.values)
                .distinctBy { it.id }.map { FolderEntry(it.id, it.name) }
            val onSelect = remember(dialog) {
                object : SuspendFunction {
                    override fun invoke(value: Any?): Any? {
                        scope.launch {
                            // A null value moves the dialog out of any project. Passing 1 as the
                            // seen bits keeps the given id, null or not. On success the returned
                            // dialog replaces the store's copy; on failure the snackbar says
                            // action_failed.
                            when (val result = DialogApi(store.source).moveDialog(dialog.id, DialogRequest(value as String?, 1), store.context)) {
                                is Success -> store.setItems(listOf(result.value))
                                else -> onMessage.invoke(R.string.action_failed)
                            }
                        }
                        // This returns at once; the move finishes later in the launched coroutine.
                        return Unit
                    }
                }
            }
            val title = stringResource(R.string.project_move_to)
            // The picker is rebuilt whenever the project list changes.
            val picker = remember(dialog, projects) {
                ComposeLambdaContent("", onSelect, projects, emptyMap<String, String>(), null, title, dialogState, menuShown)
            }
            // Tapping outside the picker only closes it and moves nothing.
            Dialog(onDismissRequest = { dialogState.value = null }) {
                Surface(shape = MaterialTheme.shapes.large) {
                    Column { picker.invoke(this, Composer.of(currentComposer), 0) }
                }
            }
        }
        4 -> AlertDialog(
            onDismissRequest = { dialogState.value = null },
            title = { Text(stringResource(R.string.dialog_delete)) },
            confirmButton = {
                TextButton(onClick = {
                    dialogState.value = null
                    scope.launch {
                        try {
                            store.refreshEntry(dialog.id)
                            // The screen is left only after the delete returns without throwing.
                            onBack.b()
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown, so a scope cancelled mid-delete shows no
                            // failure message.
                            throw e
                        } catch (e: Exception) {
                            // Any other failure keeps the user on the screen and reports
                            // action_failed.
                            onMessage.invoke(R.string.action_failed)
                        }
                    }
                }) { Text(stringResource(R.string.delete)) }
            },
            dismissButton = { TextButton(onClick = { dialogState.value = null }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/** The rename dialog: the dialog's name to change; a failed save (fa kind 3) shows its message under the field. */
@Composable
private fun RenameDialog(dialog: DialogDto, onDismiss: () -> Unit, onSave: (String, StateHolder<Any?>, StateHolder<Any?>) -> Unit) {
    // The field's text is keyed by the dialog id and starts from the dialog's current name, or an
    // empty string when it has none.
    var name by remember(dialog.id) { mutableStateOf(dialog.name.orEmpty()) }
    // This holds a string resource id for the error line under the field, or null when there is no
    // error.
    val error = remember(dialog.id) { StateHolder.of<Any?>(null) }
    // Save sets this to true and disables itself. Nothing in this composable sets it back; it is
    // handed to onSave.
    val busy = remember(dialog.id) { StateHolder.of<Any?>(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.dialog_rename)) },
        text = {
            Column {
                // Typing clears any shown error, so a project_name_taken message disappears once
                // the name changes.
                OutlinedTextField(value = name, onValueChange = { name = it; error.value = null }, singleLine = true)
                (error.value as Int?)?.let { Text(stringResource(it), Modifier.padding(top = 4.dp), color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = {
            TextButton(onClick = { busy.value = true; onSave(name.trim(), error, busy) }, enabled = busy.value != true) { Text(stringResource(R.string.save)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

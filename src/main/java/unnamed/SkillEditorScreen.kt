// The skill editor screen (a skill opened from the skills list, AppContent's SkillEditorDestination): SkillEditorViewModel's skill in SkillFileBrowser's body; its rename (renameSkill) and delete.
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The skill editor's place on the navigation's back stack: the skill [name] of the project [projectId] (null: the account's). */
data class SkillEditorDestination(val name: String, val projectId: String? = null) : Destination

/**
 * The skill [name] of the project [projectId] or the account (GET /skills/{name}?project=, then SKILL.md) in the body SkillFileBrowser draws: its
 * description, file count and size, the file chips with the new-file dialog, the change banner, and the open file's
 * editor. Save (the top bar's) writes the open file (PUT /skills/{name}/file); a newer copy shows the banner. Edit (with
 * SKILL.md open) makes the title a name field: a new name renames the skill on save, with SKILL.md's text
 * ([renameSkill]; a taken name in the snackbar).
 * Delete removes the skill (DELETE /skills/{name}, a gone one reported) and goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SkillEditorScreen(apiClient: AgentApiClient, skillName: String, projectId: String?, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val editor = remember { EditorState() }
    // The skill's name (a rename changes it) and, once Edit is tapped, the new name typed into the title.
    var name by remember { mutableStateOf(skillName) }
    val newName = remember(name) { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val repository = remember(apiClient) { SkillRepository(projectId.orEmpty(), apiClient.http, apiClient.createandcheckpage) }
    val viewModel = remember(apiClient, name) { SkillEditorViewModel(apiClient.http, apiClient.createandcheckpage, name, projectId, editor) }
    val newFileName = remember { mutableStateOf<Any?>(null) }
    val failed = remember { StateHolder.of(false) }
    LaunchedEffect(viewModel) {
        try {
            viewModel.load()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            failed.value = true
        }
    }
    val selected = viewModel.openFile.value
    val unsaved = selected != null && (selected.isNew || selected.text != null && selected.text != editor.text)
    // A rename sends the editor's text as SKILL.md: only while SKILL.md is open.
    val renaming = selected?.path == "SKILL.md" && !newName.value.isNullOrBlank() && newName.value!!.trim() != name
    val body = ComposableLambdas.rememberLambda(
        SKILL_EDITOR_BODY_KEY,
        SkillFileBrowser(viewModel.state, selected, context, editor, null, unsaved, scope, snackbar, context.resources, viewModel, newFileName, name),
        currentComposer,
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (newName.value != null) {
                        BasicTextField(newName.value!!, { newName.value = it }, singleLine = true, textStyle = LocalTextStyle.current)
                    } else Text(name)
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
                actions = {
                    if (selected?.path == "SKILL.md" && newName.value == null) {
                        IconButton(onClick = { newName.value = name }) { Icon(Icons.Filled.Edit, contentDescription = stringResource(R.string.edit)) }
                    }
                    IconButton(enabled = !viewModel.state.value.busy, onClick = {
                        launchReported(scope, snackbar, context, context.resources) {
                            repository.useSkill(name) { Coroutines.unwrap(PageRepository(apiClient.http).deleteSkill(name, repository.name, repository.scope)) }
                            onBack()
                        }
                    }) {
                        Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete))
                    }
                    TextButton(
                        enabled = (unsaved || renaming) && !viewModel.state.value.busy && !saving.value,
                        onClick = {
                            if (renaming) {
                                saving.value = true
                                launchReported(scope, snackbar, context, context.resources) {
                                    renameSkill(repository, newName.value!!.trim(), editor, name, { name = it }, {
                                        scope.launch { snackbar.showSnackbar(it) }
                                    }, context.resources, saving)
                                }
                            } else scope.launch {
                                try {
                                    viewModel.save()
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    snackbar.showSnackbar(context.getString(R.string.action_failed))
                                }
                            }
                        },
                    ) { Text(stringResource(R.string.save)) }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        // A skill that can't be loaded shows the error instead of the loading pane.
        if (failed.value && viewModel.state.value.skill == null) {
            Text(stringResource(R.string.skill_gone), Modifier.padding(padding))
        } else {
            body.invoke(padding, currentComposer, 0)
        }
    }
}

/** The key of the skill editor body's composable lambda. */
private const val SKILL_EDITOR_BODY_KEY = 1483337605

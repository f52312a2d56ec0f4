// The skills screen (the drawer's Skills or a project's, AppContent's SkillsDestination): the account's or the project's skills (SkillRepository) and the built-in catalog (DataLoader) as SkillRowLambda's rows (kinds 1 and 0); a new skill (ActionContinuation kind 4).
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R
import kotlinx.coroutines.launch

/** The skills screen's place on the navigation's back stack: a project's skills, or the account's (the companion, the drawer's). */
open class SkillsDestination(val projectId: String? = null) : Destination {
    override fun toString(): String = "Skills"

    companion object : SkillsDestination()
}

/**
 * The skills of the project [projectId], or the account's when it is null (GET /skills?project= through [SkillRepository]), each in the card that SkillRowLambda's kind 1 draws:
 * name, description, its labels (off, by the agent, command only), files, size and who wrote it, and its switch
 * (POST /skills/{name}; a failure in the snackbar); a click opens the skill ([onOpen]). Then the built-in catalog's
 * cards (kind 0: built-in, off, replaced, and their switch). The load-failed text when the list can't be had.
 * Add asks for a new skill's name and makes it (its SKILL.md, ActionContinuation kind 4), then opens it; a taken name
 * is refused in the dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SkillsScreen(apiClient: AgentApiClient, projectId: String?, onOpen: (String) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    // The project's skills, or the account's (an empty project query).
    val repository = remember(apiClient) { SkillRepository(projectId.orEmpty(), apiClient.http, apiClient.createandcheckpage) }
    LaunchedEffect(repository) { repository.ensureLoaded() }
    val state by repository.itemsState.collectAsState()
    // The rows and their count read the same list: the list's lambda runs again only with this composition's rows.
    val entries = state.entries
    // The names of the skills whose switch is being saved.
    val busy = remember { StateHolder.of<Any?>(emptySet<String>()) }
    // The built-in catalog (GET /skill-catalog), null until it is loaded; again when the list changed (a switch).
    val catalog = remember { StateHolder.of<Any?>(null) }
    LaunchedEffect(apiClient, state.entries) { DataLoader(apiClient, projectId.orEmpty(), catalog, 0).invoke() }
    // A card's click opens the skill: its name, or "builtin:" and its name for a built-in one.
    val onOpenSkill = remember(onOpen) { Lambda1 { name -> onOpen(name as String) } }
    @Suppress("UNCHECKED_CAST")
    val builtins = catalog.value as List<BuiltinSkill>? ?: emptyList()
    val builtinRows = ComposableLambdas.rememberLambda(
        BUILTIN_ROWS_KEY,
        SkillRowLambda(builtins, context, scope, snackbar, context.resources, repository, onOpenSkill, null, busy),
        currentComposer,
    )
    val rows = ComposableLambdas.rememberLambda(
        SKILL_ROWS_KEY,
        SkillRowLambda(entries, context, "", scope, snackbar, context.resources, repository, onOpenSkill, busy),
        currentComposer,
    )
    // The new skill's name and what is wrong with it, while the dialog is open.
    val newSkill = remember { mutableStateOf<FileNameCheck?>(null) }
    newSkill.value?.let { check ->
        Dialogs.newFileDialog(
            check,
            { newSkill.value = FileNameCheck(it as String, 0) },
            { name ->
                scope.launch {
                    try {
                        ActionContinuation(repository, (name as String).trim(), "", "", 4).invoke()
                        newSkill.value = null
                        onOpen(name.trim())
                    } catch (e: SkillConflictException) {
                        newSkill.value = FileNameCheck(check.name, R.string.skill_name_taken)
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        snackbar.showSnackbar(context.getString(R.string.action_failed))
                    }
                }
            },
            { newSkill.value = null },
        )
    }
    Scaffold(
        floatingActionButton = {
            FloatingActionButton(onClick = { newSkill.value = FileNameCheck("", 0) }) {
                Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.add))
            }
        },
        topBar = {
            TopAppBar(
                title = { Text(stringResource(if (projectId == null) R.string.menu_skills else R.string.project_skills)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            if (state.error != null && state.entries.isEmpty()) {
                Text(stringResource(R.string.default_error_message))
            } else {
                LazyColumn(Modifier.fillMaxSize()) {
                    items(entries.size) { index -> rows.invoke(this, index, currentComposer, 0) }
                    items(builtins.size) { index -> builtinRows.invoke(this, index, currentComposer, 0) }
                }
            }
        }
    }
}

/** The keys of the skill rows' and the built-in rows' composable lambdas. */
private const val SKILL_ROWS_KEY = 1594325576
private const val BUILTIN_ROWS_KEY = -163896230

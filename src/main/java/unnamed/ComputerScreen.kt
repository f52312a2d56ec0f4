// The computer screen (the drawer's Computer, AppContent's ComputerKey): the cloud computer's state (GET /computer) with RecreateWipeButtonContent's recreate and wipe buttons.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R

/**
 * The computer's state (GET /computer), the about text while it is blocked or being wiped, and the recreate and
 * wipe buttons that RecreateWipeButtonContent draws (kinds 0 and 1): each asks first, is active only while the
 * computer is awake or asleep and no operation or turn runs, and sets the operation that this screen then runs
 * through TurnManager.runTurn (POST /computer/recreate or /computer/wipe), after which the state is read again; a refusal
 * while a turn runs says so, another failure shows in the snackbar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComputerScreen(apiClient: AgentApiClient, onBack: () -> Unit) {
    val context = LocalContext.current
    val snackbar = remember { SnackbarHostState() }
    val api = remember(apiClient) { DialogApi(apiClient.http) }
    val state = remember { StateHolder.of<Any?>(null) }
    // Busy until the state is loaded, while an operation runs and while a turn keeps the computer busy: the buttons are off.
    val busy = remember { StateHolder.of<Any?>(true) }
    val off = remember { StateHolder.of<Any?>(true) }
    val operation = remember { StateHolder.of<Any?>(null) }
    val failed = remember { StateHolder.of(false) }
    // The app's one TurnManager reads the state (again after each operation, until a wake ends) and polls while a turn runs.
    val manager = apiClient.turnManager
    val computer by manager.state.collectAsState()
    computer.state?.let { state.value = mf0(it) }
    off.value = busy.value == true || computer.isBusy == true
    LaunchedEffect(manager) { manager.pollTurns() }
    LaunchedEffect(manager, operation.value) {
        if (operation.value != null) return@LaunchedEffect
        try {
            manager.waitForTurn()
        } catch (e: TurnPollException) {
            failed.value = true
        }
        busy.value = false
    }
    LaunchedEffect(operation.value) {
        val asked = operation.value as? ComputerOperation ?: return@LaunchedEffect
        busy.value = true
        try {
            manager.runTurn {
                ResultUtils.runRequest {
                    when (asked) {
                        ComputerOperation.RECREATE -> api.recreateComputer(apiClient.createandcheckpage)
                        ComputerOperation.WIPE -> api.wipeComputer(apiClient.createandcheckpage)
                    }
                }
            }
        } catch (e: ConflictException) {
            snackbar.showSnackbar(e.message!!)
        } catch (e: LoadException) {
            snackbar.showSnackbar(context.getString(R.string.action_failed))
        }
        operation.value = null
    }
    val recreate = ComposableLambdas.rememberLambda(RECREATE_KEY, RecreateWipeButtonContent(state, off, operation, 0), currentComposer)
    val wipe = ComposableLambdas.rememberLambda(WIPE_KEY, RecreateWipeButtonContent(state, off, operation, 1), currentComposer)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.menu_computer)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            val current = state.value as? mf0
            when {
                current != null -> {
                    when (current.a) {
                        StateEnum.BLOCKED -> Text(stringResource(R.string.computer_about_blocked))
                        StateEnum.WIPING -> Text(stringResource(R.string.computer_about_wiping))
                        else -> {}
                    }
                    recreate.invoke(this, currentComposer, 0)
                    wipe.invoke(this, currentComposer, 0)
                }
                failed.value -> Text(stringResource(R.string.default_error_message))
            }
        }
    }
}

/** The keys of the buttons' composable lambdas. */
private const val RECREATE_KEY = -1513416744
private const val WIPE_KEY = -1513416745

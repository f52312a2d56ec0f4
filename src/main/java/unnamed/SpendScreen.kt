// The spend screen (the drawer's Spending, AppContent's SpendDestination): the report of a period (SettingsRefresher, 30 days first) in SuspendLambdaImpl's list (state 2): period chips, balance and top up, days, kinds, projects, dialogs.
package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R
import java.time.ZoneId

/** The spend screen's place on the navigation's back stack. */
object SpendDestination : Destination {
    override fun toString(): String = "Spend"
}

/**
 * The spend report of a period (GET /spend through [ReportClient] and [SettingsRefresher]; a period chip
 * reloads it) in the list that SuspendLambdaImpl's state 2 builds: the balance, its parts and the top-up button
 * (the site's billing page), the days, kinds, projects and dialogs; if it can't be had, AuthFlowCoroutine kind 16
 * says so in the snackbar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpendScreen(apiClient: AgentApiClient, onOpenDialog: (String) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val locale = LocalConfiguration.current.locales[0].toLanguageTag()
    val refresher = remember(apiClient) {
        SettingsRefresher(ReportClient(apiClient.http, apiClient.baseUrl), apiClient.baseUrl, AccountSession())
    }
    LaunchedEffect(refresher) { refresher.refresh(refresher.readonlyState.value.kind) }
    val state by refresher.readonlyState.collectAsState()
    val messages = remember { MessageHost() }
    LaunchedEffect(state.failed) { if (state.failed) AuthFlowCoroutine(messages, context.resources, context, null, 16).run(null) }
    val holder = remember { StateHolder.of<Any?>(state) }
    holder.value = state
    val scope = rememberCoroutineScope()
    // Amounts in micros as US dollars; a project's row names the project (as the home list holds it), a dialog's row opens it.
    val formatUsd = remember(locale) {
        object : UnaryFunction, fo1 {
            override fun k(value: Any?): Any = "$" + UsageFormatter.formatMillions(2, value as Long, locale)
            override fun invoke(p1: Any?): Any = k(p1)
        }
    }
    val projectName = object : UnaryFunction {
        override fun invoke(p1: Any?): Any? = apiClient.gradient.state.value.let { (it.latest as? PageDtoProjectDto)?.items.orEmpty() + it.extras.values }
            .firstOrNull { it.id == p1 }?.name ?: p1
    }
    val openDialog = object : UnaryFunction { override fun invoke(p1: Any?): Any? = onOpenDialog(p1 as String) }
    val rows = SuspendLambdaImpl(scope, formatUsd, projectName, openDialog, holder, apiClient, refresher, context, locale)
    Scaffold(
        snackbarHost = { SnackbarHost(messages.snackbars) },
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.menu_spend)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            rows.invoke(this)
            item("limit") { TurnLimitEditor(apiClient) }
        }
    }
}

/**
 * The spending limit per turn in US dollars (the turn-limit store, AgentApiClient.agentLimits: GET /turn-limit, read
 * again after a save): Save stores the typed one, Remove limit clears it (LimitSaveCoroutine's variant 1:
 * PUT /turn-limit, then limit_saved, limit_removed or limit_save_failed in the snackbar).
 */
@Composable
private fun TurnLimitEditor(apiClient: AgentApiClient) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val limits = apiClient.agentLimits
    val loaded by limits.flow.collectAsState()
    // The field shows the limit as loaded (or saved) until the user types.
    val text = remember(loaded) { mutableStateOf(loaded.limit?.let { BigDecimal.valueOf(it, 6).stripTrailingZeros().toPlainString() } ?: "") }
    val saving = remember { mutableStateOf(false) }
    val snackbar = remember { SnackbarHostState() }
    LaunchedEffect(limits) { runCatching { CacheEntryUpdater().reloadLimit(limits) } }
    val save = { limit: Long? ->
        saving.value = true
        val task = object : TaskScope { override val coroutineContext = scope.coroutineContext }
        scope.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { completion ->
                LimitSaveCoroutine(LimitRepository(PageRepository(apiClient.http), limits.context), limit,
                    Notifier { message -> scope.launch { snackbar.showSnackbar(message) } }, context.resources,
                    object : Callback { override fun run(): Any = Unit.also { scope.launch { runCatching { CacheEntryUpdater().reloadLimit(limits) } } } },
                    MutableFlag(saving), completion).invoke(task, completion)
            }
        }
    }
    val label = ComposableLambdas.rememberLambda(LIMIT_LABEL_KEY, ComposeLambdaDispatcher(19), currentComposer)
    val placeholder = ComposableLambdas.rememberLambda(LIMIT_PLACEHOLDER_KEY, ActionIconLambda(27), currentComposer)
    val remove = ComposableLambdas.rememberLambda(LIMIT_REMOVE_KEY, ComposeLambdaDispatcher(20), currentComposer)
    Column(Modifier.padding(16.dp)) {
        OutlinedTextField(text.value, { text.value = it }, label = { label.invoke(Unit, currentComposer, 0) },
            placeholder = { placeholder.invoke(currentComposer, 0) }, singleLine = true)
        Row {
            TextButton(enabled = !saving.value, onClick = {
                // A text that is not a number is not saved: it gets the save-failed message.
                val typed = text.value.trim()
                val limit = typed.toBigDecimalOrNull()
                if (typed.isNotEmpty() && limit == null) scope.launch { snackbar.showSnackbar(context.getString(R.string.limit_save_failed)) }
                else save(limit?.movePointRight(6)?.toLong())
            }) { Text(stringResource(R.string.save)) }
            TextButton(enabled = !saving.value && loaded.limit != null, onClick = { save(null) }) { remove.invoke(this, currentComposer, 0) }
        }
        SnackbarHost(snackbar)
    }
}

/** The keys of the limit editor's composable lambdas. */
private const val LIMIT_LABEL_KEY = -1402337216
private const val LIMIT_PLACEHOLDER_KEY = -1402337217
private const val LIMIT_REMOVE_KEY = -1402337218


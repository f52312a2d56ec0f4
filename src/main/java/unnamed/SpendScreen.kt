// The spend screen (the drawer's Spending, AppContent's SpendDestination): the report of a period (SettingsRefresher, 30 days first) in SuspendLambdaImpl's list (state 2): period chips, balance and top up, days, kinds, projects, dialogs.
package unnamed

import androidx.compose.foundation.lazy.LazyColumn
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
 * (the site's billing page), the days, kinds, projects and dialogs; the load-failed text if it can't be had.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpendScreen(apiClient: AgentApiClient, onBack: () -> Unit) {
    val context = LocalContext.current
    val locale = LocalConfiguration.current.locales[0].toLanguageTag()
    val refresher = remember(apiClient) {
        SettingsRefresher(ReportClient(PageRepository(apiClient.http), apiClient.baseUrl, ZoneId.systemDefault().id), apiClient.baseUrl, AccountSession())
    }
    LaunchedEffect(refresher) { refresher.refresh(refresher.readonlyState.value.kind) }
    val state by refresher.readonlyState.collectAsState()
    val holder = remember { StateHolder.of<Any?>(state) }
    holder.value = state
    val scope = rememberCoroutineScope()
    // Amounts in micros as US dollars; a project's row names its id, a dialog's row its title.
    val formatUsd = remember(locale) {
        object : UnaryFunction, fo1 {
            override fun k(value: Any?): Any = "$" + UsageFormatter.formatMillions(2, value as Long, locale)
            override fun invoke(p1: Any?): Any = k(p1)
        }
    }
    val same = remember { object : UnaryFunction { override fun invoke(p1: Any?): Any? = p1 } }
    val rows = SuspendLambdaImpl(scope, formatUsd, same, same, holder, apiClient, refresher, context, locale)
    Scaffold(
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
        LazyColumn(Modifier.padding(padding)) { rows.invoke(this) }
    }
}


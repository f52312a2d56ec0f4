// The spend screen (the drawer's Spending, AppContent's SpendDestination): the report of the last 30 days (SettingsRefresher) with ComposeStateLambda's balance body (kind 6).
package unnamed

import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
 * The spend report of the default period (GET /spend through [ReportClient] and [SettingsRefresher]); once
 * loaded, the body that ComposeStateLambda's kind 6 draws: the balance, its parts and the top-up button (the
 * site's billing page); the load-failed text if the report can't be had.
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
    // Amounts in micros as US dollars.
    val formatUsd = remember(locale) {
        object : fo1 {
            override fun k(value: Any?): Any = "$" + UsageFormatter.formatMillions(2, value as Long, locale)
        }
    }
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
        Column(Modifier.padding(padding)) {
            val content = state.content
            when {
                content != null -> {
                    val body = ComposableLambdas.rememberLambda(
                        SPEND_BODY_KEY,
                        ComposeStateLambda(content.report, formatUsd, context, apiClient, SITE),
                        currentComposer,
                    )
                    body.invoke(this, currentComposer, 0)
                }
                state.failed -> Text(stringResource(R.string.spend_load_failed))
            }
        }
    }
}

/** The site whose billing page the top-up button opens. */
private const val SITE = "https://service.example"

/** The key of the spend body's composable lambda. */
private const val SPEND_BODY_KEY = -1402337215

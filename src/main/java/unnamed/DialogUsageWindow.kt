// The dialog's usage window (rz2.a, opened from the top bar's cost button): what its turns spent since a time, each turn's
// share, and the billing page (opened with onOpen).
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import kotlinx.serialization.Serializable

/** GET /dialogs/{id}/spend: the dialog's spend in micros and each turn's. */
@Serializable
data class DialogSpend(val dialogId: String = "", val spentMicros: Long = 0L, val turns: List<TurnSpend> = emptyList())

/**
 * One turn's share of the dialog's spend, in micros; a response without spentMicros decodes it as
 * 0.
 */
@Serializable
data class TurnSpend(val turnId: String, val spentMicros: Long = 0L)

/** rz2.a: the usage window as the dialog screen calls it (composer and changed flags last). */
fun rz2.a(screen: AgentApiClient, dialogId: String, since: Long, language: String, onOpen: fo1, close: un1, composer: ip1, changed: Int) {
    /**
     * The sheet is wrapped as a composable lambda so it can be invoked directly with the real
     * composer and the changed flags that rz2.a was given.
     */
    val content: @Composable () -> Unit = { UsageWindow(screen, dialogId, since, language, onOpen, close) }
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(QuestionSender.real(composer), changed)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun UsageWindow(screen: AgentApiClient, dialogId: String, since: Long, language: String, onOpen: fo1, close: un1) {
    // Keyed on dialogId and since, so opening the window for another dialog or start time resets
    // it to loading instead of showing the old spend.
    var spend by remember(dialogId, since) { mutableStateOf<DialogSpend?>(null) }
    // Once set, failed stays true until a key changes; nothing inside the sheet retries the load.
    var failed by remember(dialogId, since) { mutableStateOf(false) }
    // The load runs once per (dialogId, since) pair and is cancelled when the sheet leaves
    // composition.
    LaunchedEffect(dialogId, since) {
        // Any throw, including a failed cast when the task's result is not a DialogSpend, goes to
        // onFailure and sets failed, while spend stays null.
        runCatching { CoroutineTask(screen.gradient, dialogId, null, 13).await() as DialogSpend }
            .onSuccess { spend = it }.onFailure { failed = true }
    }
    ModalBottomSheet(onDismissRequest = { close.b() }) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.cost_title), style = MaterialTheme.typography.titleLarge)
            // Copied into a local because spend is a delegated state property, so the non-null
            // smart cast in the else branch needs a plain val.
            val loaded = spend
            // Order matters: failed is checked first, so a failed load shows the error instead of
            // a progress bar that never ends.
            when {
                failed -> Text(stringResource(R.string.spend_load_failed), color = MaterialTheme.colorScheme.error)
                loaded == null -> ComposeProgress()
                else -> {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(stringResource(R.string.cost_total))
                        Text(UsageFormatter.formatRange(loaded.spentMicros, loaded.spentMicros, language))
                    }
                    // Turns appear in the response's order; an empty list shows only the total
                    // row.
                    loaded.turns.forEach { turn ->
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            Text(turn.turnId, style = MaterialTheme.typography.bodySmall)
                            Text(UsageFormatter.formatCount(turn.spentMicros, language), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // The billing address is built from the resolved host and handed to onOpen; the
                // sheet itself stays open.
                TextButton(onClick = { onOpen.k(UrlPaths.join(HostSettings.resolve("https://service.example"), "/account/billing")) }) {
                    Text(stringResource(R.string.top_up_balance))
                }
                // This button and the sheet's dismiss both call close.b(); the sheet keeps no
                // visibility state of its own.
                TextButton(onClick = { close.b() }) { Text(stringResource(R.string.close)) }
            }
        }
    }
}

/**
 * An indeterminate bar, shown while spend is still null and no failure has been recorded.
 */
@Composable
private fun ComposeProgress() = androidx.compose.material3.LinearProgressIndicator(Modifier.fillMaxWidth())

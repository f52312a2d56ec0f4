/*
 * Loads a report for a chosen KeyAlias and publishes its progress, content or failure through a
 * StateFlow. A refresh first marks the new kind as loading. When fetchReport returns, results are
 * written only if no later refresh has switched the kind. A successful fetch also bumps the
 * session's event counter and copies the account into the session state.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SettingsRefresher(
    val settings: ReportClient,
    val analytics: RequestParams,
    val session: AccountSession,
) {
    val stateFlow = MutableStateFlow(FlagState(KeyAlias.THIRTY_DAYS, null, false, false))
    val readonlyState: StateFlow<FlagState> = stateFlow.asStateFlow()

    suspend fun refresh(kind: KeyAlias) {
        stateFlow.update {
            it.copy(
                kind = kind,
                loading = true,
                failed = false,
            )
        }
        try {
            val nextSummary = coroutineScope { settings.fetchReport(kind) }
            // A newer refresh for another kind may have replaced this one meanwhile.
            if (stateFlow.value.kind == kind) {
                val allItems = ResultUtils.buildLineItems(nextSummary.items, nextSummary.categories, nextSummary.budgets)
                // Computers are left out of the visible list.
                val visibleItems = DeviceEntries.build(nextSummary.devices)
                    .filter { it.item.kind != DeviceKind.COMPUTER }
                stateFlow.update {
                    it.copy(
                        content = ReportContent(nextSummary, allItems, visibleItems),
                        loading = false,
                    )
                }
                // The session is touched only after a successful fetch for the kind that is still
                // current.
                session.events.incrementAndGet()
                session.state.update { it.copy(account = nextSummary.account) }
            }
        } catch (e: FetchException) {
            // On failure only the loading and failed flags change; copy keeps whatever content was
            // there before.
            if (stateFlow.value.kind == kind) {
                stateFlow.update { it.copy(loading = false, failed = true) }
            }
        }
    }
}

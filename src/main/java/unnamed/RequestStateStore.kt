/*
 * Keeps a RepositoryState in a MutableStateFlow and refreshes it through calls on source.
 * runPolling repeatedly resolves the known and tracked id sets, fetches items that are missing,
 * and calls reloadLatest once when a fetched item carries a payload. All writes go through
 * stateFlow.update. awaitIdle numbers each call with requestIds so that a slower, older call
 * cannot overwrite a newer result.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

class RequestStateStore(
    val source: HttpClient,
    val context: RequestSpec,
) {

    val stateFlow = MutableStateFlow(
        RepositoryState(emptyMap(), emptyMap(), false, false, emptySet(), emptySet(), null, null)
    )
    val state = stateFlow.asStateFlow()
    val effects =
        Channel<Any>(Channel.CONFLATED)
    /**
     * Incremented once per awaitIdle call and compared again after that call's fetch returns.
     */
    val requestIds = AtomicInteger(0)

    suspend fun execute(dialogSession: DialogSession) {
        dialogSession.state.updates.collect(SessionCollector(this, dialogSession, 2))
    }

    // Refreshes once, then again each time the wait below ends or times out.
    suspend fun runPolling() {
        resolveDependencies()
        // Only ends when the calling coroutine is cancelled or resolveDependencies throws.
        while (true) {
            val current = stateFlow.value
            // With no tracked ids the wait uses ListUtils.tier1, otherwise tier2. A timeout yields
            // null, and the loop refreshes either way.
            withTimeoutOrNull(
                if (current.trackedIds.isEmpty()) ListUtils.tier1
                else ListUtils.tier2,
                WaitTask(this, null, 2)
            )
            resolveDependencies()
        }
    }

    fun setItems(list: List<DialogDto>) {
        // An incoming id that already exists replaces the stored item. Within list, the last item
        // with a given id wins.
        stateFlow.update { current ->
            current.copy(messages = current.messages + list.associateBy { it.id })
        }
    }

    fun putAttribute(project: ProjectDto) {
        stateFlow.update { current ->
            current.copy(
                extras = if (current.extras.isEmpty()) java.util.Collections.singletonMap(project.key, project)
                else current.extras.toMutableMap().also { it[project.key] = project }
            )
        }
    }

    /**
     * Turns any ordinary Exception into null but rethrows CancellationException, so cancellation
     * still propagates.
     */
    suspend fun <T> tryInvoke(block: suspend () -> T): T? {
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun markAllFailed() {
        try {
            coroutineScope(ScopedTask(this, null, 4))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only a non-cancellation failure sets failed; success changes nothing here.
            stateFlow.update { it.copy(failed = true) }
        }
    }

    suspend fun resolveDependencies() {
        val ic = coroutineScope(ScopedTask(this, null, 5)) as Pair<List<DialogRef>?, List<TrackedRef>?>
        val ids = ic.first?.map { it.id }?.toSet()
        val extras = ic.second?.map { it.id }?.toSet()
        val current = stateFlow.value
        // A null half of the pair keeps the previous set instead of clearing it.
        val resolvedExtras = extras ?: current.trackedIds
        val resolvedIds = ids ?: current.knownIds
        stateFlow.update { it.copy(knownIds = resolvedIds, trackedIds = resolvedExtras) }

        // Fetch ids that left the tracked set plus known ids that have no loaded item yet.
        val missingBefore = (current.trackedIds - resolvedExtras)
        // Example: tracked goes from {1,2} to {2}, known is {3,4}, and only 3 is loaded. That
        // gives missingNow {1,4}.
        val missingNow = (missingBefore + resolvedIds.filter { it !in current.messages })

        val updates = mutableListOf<DialogDto>()
        for (id in missingNow) {
            // Failed fetches return null and are skipped, so one bad id does not stop the rest.
            val item = tryInvoke(KeyedCall(this, id, null, 3)) as DialogDto?
            if (item != null) {
                updates.add(item)
            }
        }
        if (updates.isEmpty()) return
        for (item in updates) {
            // The first item with a payload triggers one reloadLatest and ends the method.
            if (item.payload != null) {
                reloadLatest()
                return
            }
        }
    }

    suspend fun reloadLatest() {
        tryInvoke(StoreCall(this, null, 4))
    }

    // Only the most recent request may write its result into the state.
    suspend fun awaitIdle() {
        val id = requestIds.incrementAndGet()
        val data = tryInvoke(StoreCall(this, null, 2)) as LatestResult?
        if (data != null && id == requestIds.get()) {
            stateFlow.update { it.copy(latest = data.value) }
        }
    }
}

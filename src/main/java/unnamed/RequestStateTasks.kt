// The home list store's (RequestStateStore) merged suspend lambdas: its loads (ScopedTask, StoreCall, KeyedCall), the poll's wait (WaitTask), the open dialog's watcher (SessionCollector), DialogRef, and its state as the home list shows it.
package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.serialization.Serializable

/** A dialog the home list names by its id (one with a waiting question or a running turn). */
data class DialogRef(override val id: String) : TrackedRef

/** GET /dialogs: a page of dialogs. */
@Serializable
class DialogListPage(val items: List<DialogDto> = emptyList())

/**
 * The store's scope bodies: 0 the first load and 1 the polling (home's SuspendLambdaTask 3 launches both), 4 loads the projects page and the dialogs at once (loading is
 * set meanwhile; a failure reaches markAllFailed), 5 reads the dialogs with a waiting question and
 * those with a running turn at once, each null when its call fails.
 */
class ScopedTask(
    private val store: RequestStateStore,
    completion: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0 -> store.markAllFailed()
        1 -> store.runPolling()
        4 -> loadAll(scope)
        else -> trackedDialogs(scope)
    }

    private suspend fun loadAll(scope: CoroutineScope): Any? {
        store.stateFlow.update { it.copy(loading = true, failed = false) }
        try {
            val projects = scope.async { StoreCall(store, null, 2).invoke() as LatestResult }
            val dialogs = scope.async { StoreCall(store, null, 3).invoke() as List<*> }
            val page = projects.await()
            store.setItems(dialogs.await().filterIsInstance<DialogDto>())
            store.stateFlow.update { it.copy(latest = page.value) }
        } finally {
            store.stateFlow.update { it.copy(loading = false) }
        }
        return Unit
    }

    private suspend fun trackedDialogs(scope: CoroutineScope): Pair<List<DialogRef>?, List<TrackedRef>?> {
        val pages = PageRepository(store.source)
        val waiting = scope.async {
            store.tryInvoke { Coroutines.unwrap(pages.getWaitingQuestions(store.context)).map { DialogRef(it.dialogId) } }
        }
        val running = scope.async {
            store.tryInvoke { Coroutines.unwrap(pages.fetchRunningTurns(store.context)).map { DialogRef(it.dialogId) } }
        }
        return Pair(waiting.await()?.distinct(), running.await()?.distinct())
    }
}

/**
 * The store's plain calls: 2 the projects page (its Success; a failure throws), 3 the dialogs
 * (GET /dialogs), 4 the reload of the projects page that only the latest request may write.
 */
class StoreCall(
    private val store: RequestStateStore,
    completion: Any?,
    private val variant: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = when (variant) {
        2 -> {
            val result = PageRepository(store.source).listProjects(100, store.context)
            Success(Coroutines.unwrap(result))
        }
        3 -> {
            val url = store.context.baseUrl.trimEnd('/') + "/dialogs?size=100"
            store.source.get(url) {
                header("Accept", "application/json")
                for ((name, value) in store.context.headers) {
                    headers.remove(name)
                    headers.append(name, value)
                }
            }.body<DialogListPage>().items
        }
        else -> store.awaitIdle()
    }
}

/** Fetches one dialog (GET /dialogs/{id}) for the store: its DialogDto, also put into the store's dialogs. */
class KeyedCall(
    private val store: RequestStateStore,
    private val id: Any?,
    completion: Any?,
    private val variant: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val url = store.context.baseUrl.trimEnd('/') + "/dialogs/" + id
        val dialog = store.source.get(url) {
            header("Accept", "application/json")
            for ((name, value) in store.context.headers) {
                headers.remove(name)
                headers.append(name, value)
            }
        }.body<DialogDto>()
        store.setItems(listOf(dialog))
        return dialog
    }
}

/** The poll's wait: ends when something asks the store for a refresh (an element on its effects channel). */
class WaitTask(
    private val store: RequestStateStore,
    completion: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = store.effects.receive()
}

/**
 * Watches an open dialog's state for the home list: when its turn ends (the status goes back to
 * READY), the store is asked to refresh at once.
 */
class SessionCollector(
    private val store: RequestStateStore,
    private val session: DialogSession,
    private val variant: Int,
) : FlowCollector<ChatState> {
    private var running = false

    override suspend fun emit(value: ChatState) {
        val nowRunning = value.turnStatus != TurnStatusKind.READY
        if (running && !nowRunning) {
            store.effects.trySend(Unit)
        }
        running = nowRunning
    }
}

/**
 * The home list as ProjectListContent shows it: the latest projects page's projects, every loaded
 * dialog by id, the dialogs outside those projects, and which dialogs have a running turn (the
 * tracked ids) or a waiting question (the known ids).
 */
fun RepositoryState.toProjectListState(): ProjectListState {
    val projects = (latest as? PageDtoProjectDto)?.items.orEmpty()
    val dialogs = messages.values.toList()
    val inProjects = projects.flatMap { EntryFilters.forProject(dialogs, it.id) }.toSet()
    return ProjectListState(projects, messages, dialogs.filter { it !in inProjects }, trackedIds, knownIds)
}

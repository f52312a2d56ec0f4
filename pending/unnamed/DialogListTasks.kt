// RequestStateStore's merged suspend lambdas: the wait between polls, the per-dialog fetch, the projects page load,
// and the collector of an open dialog's updates. Kept out of src/main/java until RequestStateStore.kt compiles
// (it waits for DialogSession, ScopedTask and DialogRef): then this file moves to src/main/java/unnamed.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The wait between two polls of the home list (selector 2): it ends when something asks the
 * store for a refresh through its effects channel.
 */
class WaitTask(
    private val store: RequestStateStore,
    completion: Any?,
    private val selector: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (selector) {
        2 -> store.effects.receive()
        else -> error("WaitTask $selector")
    }
}

/** The fetch of one dialog by id for the home list (selector 3): GET /dialogs/{id}; a failure throws. */
class KeyedCall(
    private val store: RequestStateStore,
    private val id: String,
    completion: Any?,
    private val selector: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (selector) {
        3 -> DialogApi(store.source).getDialog(id, store.context).getOrThrow()
        else -> error("KeyedCall $selector")
    }
}

/**
 * The store's loads: selector 2 loads the projects page (GET /projects) and gives the success,
 * throwing on a failure; selector 4 reloads it into the state (awaitIdle).
 */
class StoreCall(
    private val store: RequestStateStore,
    completion: Any?,
    private val selector: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (selector) {
        2 -> (PageRepository(store.source).listProjects(null, store.context) as ApiResult<*>).also { it.getOrThrow() }
        4 -> store.awaitIdle()
        else -> error("StoreCall $selector")
    }
}

/**
 * Collects an open dialog's updates into the home list (selector 2): a dialog the session
 * reports replaces the list's copy.
 */
class SessionCollector(
    private val store: RequestStateStore,
    private val session: Any?,
    private val selector: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (selector == 2 && value is DialogDto) {
            store.setItems(listOf(value))
        }
    }
}

// The account's balance and the model prices kept for the screens (ComputerFilesStep's owner): loaded through
// RepositoryTask, synced through the store when it is a SyncableStore.
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ApiRepository(val client: ApiClient, val settings: RequestSpec, val store: Any?) {
    val balance = MutableStateFlow<Any?>(null)
    val prices = MutableStateFlow<Any?>(null)

    /** Loads the balance. */
    suspend fun refresh() {
        balance.value = runTask(RepositoryTask(this, null, 0))
    }

    /** Loads the balance and the prices. */
    suspend fun refreshAll() {
        refresh()
        prices.value = runTask(RepositoryTask(this, null, 1))
    }

    suspend fun runTask(task: RepositoryTask): Any? = task.invoke()
}

/** A store that can bring itself up to date. */
interface SyncableStore {
    suspend fun sync()
}

/** Variant 0 gets the balance (ComputerFilesStep 3), any other the prices (ComputerFilesStep 4). */
class RepositoryTask(private val owner: ApiRepository, completion: Any?, private val variant: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = coroutineScope {
        ComputerFilesStep(owner, if (variant == 0) 3 else 4).invoke(this)
    }
}

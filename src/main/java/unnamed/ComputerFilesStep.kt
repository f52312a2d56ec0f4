/*
 * Runs one of seven repository actions chosen by variant when invoked as a suspend function, and
 * never uses the scope argument. Variants 0 to 2 refresh or sync and return Unit. Variants 3 and 4
 * return an unwrapped balance or price response, and 5 and 6 return owner.runTask's result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ComputerFilesStep(private val owner: ApiRepository, private val variant: Byte) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant.toInt()) {
            0 -> {
                owner.refresh()
                return Unit
            }
            1 -> {
                owner.refreshAll()
                return Unit
            }
            2 -> {
                val store = owner.store as SyncableStore
                store.sync()
                return Unit
            }
            3 -> {
                val api = DialogApi(owner.client as ApiClient, false)
                val response = DialogApi.getBalance(api, 100, owner.settings as RequestSpec)
                return ResultUtils.unwrap(response)
            }
            4 -> {
                val pages = PageRepository(owner.client as ApiClient)
                val response = pages.fetchPrices(200, owner.settings as RequestSpec)
                return ResultUtils.unwrap(response)
            }
            5 -> return owner.runTask(RepositoryTask(owner, null, 0))
            6 -> return owner.runTask(RepositoryTask(owner, null, 1))
            else -> {
                owner.refresh()
                return Unit
            }
        }
    }
}

/*
 * Runs one of three owner actions, chosen by kind: 0 removes an item, 1 rechecks the active task,
 * and any other value cancels a pending item. Each action awaits an ApiRequest, passes the result
 * through Coroutines.unwrap and then publishes the owner's state. The list is changed only after
 * that unwrap returns.
 */
package unnamed

class ItemRemovalCoroutine(
    private val owner: Repository2,
    private val itemId: String?,
    private val kind: Byte
) : suspend () -> Unit {

    /**
     * Kind 1 needs no item id, because it reads owner.activeTaskId instead.
     */
    constructor(owner: Repository2) : this(owner, null, 1)

    override suspend fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val result = ApiRequest(owner.dialogs, 16).remove(owner.accountId, itemId, owner.requestSpec)
                Coroutines.unwrap(result)

                val listState = owner.listState
                owner.listState = listState.copy(items = listState.items.filter { it.id != itemId })
                owner.publishState()
            }

            1 -> {
                // With no active task, nothing is requested or published.
                val id = owner.activeTaskId ?: return
                val result = ApiRequest(owner.dialogs, 24).fetch(owner.accountId, id, owner.requestSpec)
                val task = Coroutines.unwrap(result) as TaskInfo
                // The active task may have changed while the request was running.
                if (owner.activeTaskId == id && task.status == ToolStatus.RUNNING) {
                    // The running flag is set only when the same task is still active and reports
                    // RUNNING; otherwise the state stays as it was.
                    owner.taskRunning = true
                    owner.publishState()
                }
            }

            else -> {
                val result = ApiRequest(owner.dialogs, 12).cancel(owner.accountId, itemId, owner.requestSpec)
                Coroutines.unwrap(result)
                owner.pendingItems = owner.pendingItems.filter { it.id != itemId }
                owner.publishState()
            }
        }
    }
}

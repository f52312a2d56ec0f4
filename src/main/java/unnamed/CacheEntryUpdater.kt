/*
 * Runs repository calls for dialogs, skills, entries and the turn limit, then writes their outcome
 * into the caller's state. Each method builds a PageRepository from the holder's source or client.
 * The local state or flow update runs only after Coroutines.unwrap returns.
 */
package unnamed

import kotlinx.coroutines.flow.update

class CacheEntryUpdater {
    suspend fun updateDialogs(
        stateHolder: RequestStateStore,
        dialogId: String,
        pinned: Boolean
    ) {
        val repository = PageRepository(stateHolder.source)
        Coroutines.unwrap(repository.deleteProject(dialogId, pinned, stateHolder.context))
        // MutableStateFlow.update may run this lambda more than once if the state changes
        // concurrently, so it must have no side effects. Messages and extras change together in
        // one step.
        stateHolder.stateFlow.update { state ->
            state.copy(
                // Pinned: drop the dialog's entries; otherwise detach them from the dialog
                messages = if (pinned) {
                    state.messages.filterValues { it.ownerId != dialogId }
                } else {
                    // For example, an entry owned by dialogId keeps its key and gets ownerId null.
                    // Entries of other dialogs are returned unchanged.
                    state.messages.mapValues { entry ->
                        if (entry.value.ownerId == dialogId) entry.value.copy(ownerId = null) else entry.value
                    }
                },
                extras = state.extras - dialogId
            )
        }
    }

    suspend fun useSkill(context: SkillRepository, skillId: String, add: Boolean): Any? {
        val telemetryRepository = PageRepository(context.source)
        // The add flag travels inside the SkillRequest body, and the unwrapped result is returned
        // unchanged.
        return Coroutines.unwrap(
            telemetryRepository.switchSkill(
                SkillRequest(add),
                skillId,
                context.name,
                context.scope
            )
        )
    }

    suspend fun replaceEntry(context: SkillRepository, useItem: ItemDto, enabled: Boolean) {
        Coroutines.runInScope(RefreshRequest(null, context, useItem.id, enabled))
    }

    suspend fun reloadLimit(
        stateHolder: LimitStore
    ) {
        // The fetched limit replaces the flow's value outright, paired with true.
        Coroutines.unwrap(PageRepository(stateHolder.client).getTurnLimit(stateHolder.context)).let {
            stateHolder.flow.value = TurnLimitState(true, it.limit)
        }
    }
}

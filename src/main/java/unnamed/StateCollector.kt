// The collector StartDialogJob hands the session's states to: each goes to the repository.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val repository: Repository) : FlowCollector<ChatState> {
    override suspend fun emit(value: ChatState) = repository.onState(value)
}

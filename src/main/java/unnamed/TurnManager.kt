/*
 * Keeps a turn state in a mutable state flow, exposes it read-only, and patches single fields from
 * server data and sync snapshots while a polling loop waits on it.
 */
package unnamed

class TurnManager(
    val client: UiClient,
    val config: PollConfig,
) {
    val timeout = TIMEOUT
    val stateFlow = StateFactory.create(TurnState(null, null, null))
    val state = StateViews.readOnly(stateFlow)

    fun updateState(data: ComputerDto) {
        while (true) {
            val currentState = stateFlow.value
            // Compare-and-set retries on a fresh copy whenever another writer changed the state in
            // between, so that writer's fields are kept; only the busy flag and timestamp are
            // replaced.
            if (stateFlow.compareAndSet(
                    currentState,
                    currentState.copy(
                        isBusy = data.isBusy,
                        timestamp = data.timestamp
                    )
                )
            ) return
        }
    }

    suspend fun runTurn(block: suspend () -> Any?): Any? {
        return try {
            block()
        } catch (e: LoadException) {
            // A 409 status from the block is rethrown as a conflict meaning a turn is already
            // running; every other load failure propagates unchanged.
            if (e.statusCode() == 409) {
                throw ConflictException("A turn is running", e)
            }
            throw e
        }
    }

    // Waits for a matching state, pauses for the timeout, then waits for the turn; repeats forever.
    suspend fun pollTurns() {
        while (true) {
            FlowUtils.firstMatching(stateFlow, TurnStatePredicate(2, null, 2))
            Scheduling.delay(timeout)
            try {
                waitForTurn()
            } catch (e: TurnPollException) {
                // A failed wait starts the loop over, so polling resumes by waiting for a matching
                // state.
                continue
            }
        }
    }

    suspend fun waitForTurn() {
        Scopes.run(WaitForTurnTask(this, null, 1))
    }

    suspend fun syncState() {
        try {
            val snapshot: TurnSnapshot = Scopes.run(SyncStateTask(this, null, 1))
            while (true) {
                val currentState = stateFlow.value
                if (stateFlow.compareAndSet(currentState, currentState.copy(turnId = snapshot.turnId))) break
            }
        } catch (e: TurnPollException) {
            // ignore silently
        }
    }

    companion object {
        val INITIAL_VALUE = 0
        val TIMEOUT = Util.toDuration(3, TimeScale.SECONDS)
    }
}

// TurnManager's parts: the computer-state polls (WaitForTurnTask, SyncStateTask), the busy-state predicate, the poll failure, and small holders.
package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The client TurnManager calls the agent endpoint with. */
typealias UiClient = io.ktor.client.HttpClient

/** The agent endpoint TurnManager polls. */
typealias PollConfig = RequestSpec

/** The computer's state as a snapshot: its turnId replaces the kept one. */
typealias TurnSnapshot = ComputerDto

/** kotlin.time.DurationUnit. */
typealias TimeScale = kotlin.time.DurationUnit

/** Read-only views of state flows. */
object StateViews {
    @JvmStatic
    fun <T> readOnly(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
}

/** kotlinx.coroutines.delay. */
object Scheduling {
    @JvmStatic
    suspend fun delay(duration: Duration) = kotlinx.coroutines.delay(duration)
}

/** A computer call failed (its status or the connection): the poll tries again later; a load failure to ComputerFiles' wait. */
class TurnPollException(message: String?, cause: Throwable?) : LoadException(ErrorInfo(message ?: "", 0, null)) {
    init { initCause(cause) }
}

/** A 409 from the service while a turn runs ("A turn is running"). */
class ConflictException(message: String, cause: Throwable?) : RuntimeException(message, cause)

/** Selector 2: the state shows the computer busy with a turn. */
class TurnStatePredicate(arity: Int, completion: Any?, private val selector: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = (value as TurnState).isBusy == true
}

/** GET {agent}/computer: the computer's state, or TurnPollException with what failed. */
internal suspend fun fetchComputer(manager: TurnManager): ComputerDto =
    try {
        DialogApi(manager.client).fetchComputer(manager.config).getOrThrow()
    } catch (e: java.util.concurrent.CancellationException) {
        throw e
    } catch (e: Exception) {
        throw TurnPollException("The computer state could not be read", e)
    }

/**
 * Selector 1: reads the computer's state and takes its busy flag, time and state into the manager's state; while the
 * computer wakes, reads it again after the manager's timeout.
 */
class WaitForTurnTask(private val manager: TurnManager, completion: Any?, private val selector: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val computer = fetchComputer(manager)
            manager.updateState(computer)
            val state = StateEnum.entries.firstOrNull { it.name.equals(computer.state, ignoreCase = true) } ?: StateEnum.ASLEEP
            manager.stateFlow.update { it.copy(state = state) }
            if (state != StateEnum.WAKING) return
            Scheduling.delay(manager.timeout)
        }
    }
}

/** Selector 1: reads the computer's state as a snapshot. */
class SyncStateTask(private val manager: TurnManager, completion: Any?, private val selector: Int) : suspend (CoroutineScope) -> TurnSnapshot {
    override suspend fun invoke(scope: CoroutineScope): TurnSnapshot = fetchComputer(manager)
}

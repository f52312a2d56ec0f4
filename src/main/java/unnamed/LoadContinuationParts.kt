// What LoadContinuation syncs: a source's state flow (BackendSource) and a snapshot state, read by StateReader, fed by
// StateForwarder, the source's states passed on through MappedFlow and FlowOperators.transform.
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/** A source whose value is a flow (state) and that takes new values (emit). */
interface BackendSource : FlowCollector<Any?> {
    val state: Flow<Any?>
}

/** Reads a snapshot state's value (selector 0: source is a State; 2: whether a list shows its end), as snapshotFlow's block. */
class StateReader(private val source: Any?, private val selector: Int) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> (source as State<*>).value
        2 -> !(source as LazyListState).canScrollForward
        else -> throw IllegalArgumentException("no state reader $selector")
    }
}

/**
 * Hands each value on: selector 7 (a dialog session's event) takes a list to its end, 8 records in an e01 whether
 * the list shows its end, 13 to a BackendSource, 14 into a MutableState.
 */
class StateForwarder(private val target: Any?, private val selector: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (selector) {
            7 -> uh2.l(target as LazyListState)
            8 -> (target as e01).a = value as Boolean
            13 -> (target as BackendSource).emit(value)
            else -> (target as MutableState<Any?>).value = value
        }
    }
}

/** A source's flow as it is passed on (selector 5: its values unchanged). */
class MappedFlow(private val source: Flow<Any?>, @Suppress("UNUSED_PARAMETER") selector: Int) : Flow<Any?> by source

/** Flow operators of the state syncs. */
object FlowOperators {
    /** The flow without repeats of one value, so a value written back is not taken up again. */
    @JvmStatic
    fun transform(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
}

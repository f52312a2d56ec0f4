// Thrown by a collector to stop a flow's collection once a value matched (kotlinx's AbortFlowException, which is internal); owner is the collector.
package unnamed

import kotlinx.coroutines.CancellationException

class MatchedException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}

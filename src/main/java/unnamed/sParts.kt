// The names the merged suspend lambda s uses, under the classes that hold them: kind 1's release, kind 16's tool
// part, kind 18's dialog list (RequestStateStore), kind 19's restriction and clock, kinds 20 and 21's list and its
// end tracker (e01), and the collector that hands them on (StateForwarder).
package unnamed

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias ReleaseEvent = PressInteraction.Release
typealias TextEvent = ToolPart
typealias RequestData = RequestStateStore
typealias ExpiringEntry = RestrictionInfo
typealias Clocks = SystemTimeSource
typealias ObservedState = LazyListState
typealias UpdateSink = e01
typealias ForwardingCollector = StateForwarder

/** The tool's name, which its label report sends. */
val ToolPart.text: String get() = name

/** execute(session) (the dialog list follows the session) from a state machine. */
fun RequestStateStore.awaitWith(session: DialogSession, continuation: Continuation<Any?>): Any? =
    suspend { execute(session) }.startCoroutineUninterceptedOrReturn(continuation)

/** Until when the restriction holds (null: no end given). */
val RestrictionInfo.expiresAt: Timestamp? get() = until

/** The system clock. */
val SystemTimeSource.SYSTEM: TimeSource get() = DEFAULT

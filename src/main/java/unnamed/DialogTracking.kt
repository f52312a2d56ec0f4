// The dialog's product analytics: an event (ProductEvent), where events go (TrackSink), and the tracker of a turn's
// timing and of the stream's outages (ProductTracker).
package unnamed

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The scope a dialog session's work runs in. */
typealias SessionScope = CoroutineScope

/** An analytics event: its name and properties. */
data class ProductEvent(val name: String, val properties: Map<String, Any?>)

/** Where the tracker's events go. */
fun interface TrackSink {
    fun track(event: ProductEvent)
}

/**
 * A turn being timed: its id, when it started, the delay to its first event once one came
 * (third) and the job that gives up waiting (fourth).
 */
class TurnTiming(val turnId: String, val start: TimeMark, var firstEventDelay: Duration? = null, var timeoutJob: Job? = null) {
    val first: String get() = turnId
    val second: TimeMark get() = start
    var third: Duration?
        get() = firstEventDelay
        set(value) { firstEventDelay = value }
    var fourth: Job?
        get() = timeoutJob
        set(value) { timeoutJob = value }
    /** The mark of the turn's start (SuspendLambdaTask 23 waits the stall timeout from it). */
    val raw: TimeMark get() = start

    companion object {
        fun elapsed(mark: TimeMark): Duration = mark.elapsedNow()
    }
}

/**
 * Tracks a dialog's turns for analytics: the turn awaiting its first event (activeTurn, also
 * pending) and since when the stream has been down, and for which turn (offlineSince).
 */
class ProductTracker(
    val dialogId: String,
    val scope: CoroutineScope,
    val sink: TrackSink,
    /** How long a turn may wait for its first event. */
    val timeout: Duration,
) {
    val clock: TimeSource.WithComparableMarks = TimeSource.Monotonic
    var activeTurn: TurnTiming? = null
    var offlineSince: Pair<String, TimeMark>? = null

    /** The turn awaiting its first event, under the repository's name. */
    var pending: TurnTiming?
        get() = activeTurn
        set(value) { activeTurn = value }

    /** An event about [turnId] of this dialog, with [extras]. */
    fun event(name: String, turnId: String, vararg extras: Pair<String, Any?>): ProductEvent =
        ProductEvent(name, mapOf("dialog_id" to dialogId, "turn_id" to turnId) + extras)
}

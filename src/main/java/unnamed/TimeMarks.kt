// kotlin.time's ValueTimeMark.elapsedNow under a holder's name, for marks from MonotonicClock.
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

object TimeMarks {

    fun elapsedSince(mark: Long): Duration = (System.nanoTime() - mark).nanoseconds
}

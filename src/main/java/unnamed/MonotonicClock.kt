// kotlin.time's TimeSource.Monotonic under another name.
package unnamed

import kotlin.time.TimeSource

object MonotonicClock {

    fun markNow(): TimeSource.Monotonic.ValueTimeMark = TimeSource.Monotonic.markNow()
}

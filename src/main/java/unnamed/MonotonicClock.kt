// kotlin.time's monotonic time source under another name; a mark is its reading in nanoseconds.
package unnamed

object MonotonicClock {

    /** TimeSource.Monotonic.markNow(): the reading (System.nanoTime) that a ValueTimeMark wraps. */
    fun markNow(): Long = System.nanoTime()
}

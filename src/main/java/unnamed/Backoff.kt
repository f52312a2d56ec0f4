// How long to wait before a retry: doubling from one second per failed attempt, at most thirty seconds.
package unnamed

class Backoff(
    private val initialMillis: Long = 1_000L,
    private val maxMillis: Long = 30_000L,
) {

    /** The wait in milliseconds before retry number attempt + 1 (attempt counts from 0). */
    fun delayFor(attempt: Int): Long {
        val doublings = attempt.coerceIn(0, 30)
        return (initialMillis shl doublings).coerceAtMost(maxMillis)
    }
}

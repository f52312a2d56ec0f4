@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.time.Duration

/**
 * A kotlin.time.Duration boxed, as Java code holds one: value is the Duration's raw long. Ordered, equal
 * and printed as the Duration is.
 */
class TimeSpan(@JvmField val value: Long) : Comparable<TimeSpan> {
    private val duration: Duration get() = Duration(value)

    override fun compareTo(other: TimeSpan): Int = duration.compareTo(other.duration)

    override fun equals(other: Any?): Boolean = other is TimeSpan && other.value == value

    override fun hashCode(): Int = duration.hashCode()

    override fun toString(): String = duration.toString()

    companion object {
        @JvmField
        val COMPANION = Duration.Companion

        /** The Duration's text, such as "12s" or "1m 30s". */
        @JvmStatic
        fun format(value: Long): String = Duration(value).toString()

        /** Whether two raw Durations are the same. */
        @JvmStatic
        fun sameValue(first: Long, second: Long): Boolean = first == second
    }
}

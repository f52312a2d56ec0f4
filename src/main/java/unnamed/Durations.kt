/*
 * Kotlin's Duration helpers as plain methods that forward to the standard library. Only the
 * Durations methods are @JvmStatic; Java reaches DurationConversions and DurationMath through
 * their INSTANCE fields.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** kotlin.time's toDuration(unit), callable from Java on a Duration's raw long. */
object Durations {
    @JvmStatic
    @JvmName("fromInt")
    fun fromInt(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic
    @JvmName("fromLong")
    fun fromLong(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    /**
     * This is the same conversion as fromInt, under a second JVM name.
     */
    @JvmStatic
    @JvmName("toDuration")
    fun toDuration(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
}

/** Long.toDuration(unit). */
object DurationConversions {
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)
}

/** kotlin.time.Duration's arithmetic and conversions. */
object DurationMath {
    fun compare(first: Duration, second: Duration): Int = first.compareTo(second)

    fun negate(duration: Duration): Duration = -duration

    fun plus(first: Duration, second: Duration): Duration = first + second

    fun toLong(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)

    /**
     * The value is truncated toward zero: 1,500 microseconds gives 1.
     */
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds
}

/** kotlin.time.DurationUnit under other names. */
typealias DurationUnitType = DurationUnit

/**
 * Both aliases name DurationUnit, so their values pass between them unconverted.
 */
typealias TimeUnitKind = DurationUnit

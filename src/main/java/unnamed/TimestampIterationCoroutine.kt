/*
 * Yields stats.lowerValues in order, then offset plus each set bit position of lowBits (0–63),
 * then of highBits shifted by 64 (64–127), with the lowest bit first.
 */
package unnamed

private suspend fun SequenceScope<Long>.emitTimestamps(
    stats: TimestampStats,
) {
    val highBits = stats.highBits
    val offset = stats.offset
    val lowBits = stats.lowBits
    val timestamps = stats.lowerValues

    if (timestamps != null) {
        for (timestamp in timestamps) {
            yield(timestamp)
        }
    }

    if (lowBits != 0L) {
        for (bit in 0 until 64) {
            if (lowBits and (1L shl bit) != 0L) {
                // For example, lowBits 0b101 with offset 10 yields 10 and then 12.
                yield(offset + bit)
            }
        }
    }

    if (highBits == 0L) return

    // Bits of the upper word stand for values 64 and more above the offset
    for (bit in 0 until 64) {
        if (highBits and (1L shl bit) != 0L) {
            yield(offset + bit + 64L)
        }
    }
}

// A set of ids as two 64-bit words above an offset plus a list of the ids below it (emitTimestamps walks it).
package unnamed;

public final class TimestampStats {

    public final long highBits;
    public final long lowBits;
    public final long offset;
    public final long[] lowerValues;

    public TimestampStats(long highBits, long lowBits, long offset, long[] lowerValues) {
        this.highBits = highBits;
        this.lowBits = lowBits;
        this.offset = offset;
        this.lowerValues = lowerValues;
    }
}

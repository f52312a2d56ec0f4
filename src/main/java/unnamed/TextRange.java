/*
 * Holds a text range as one long, with one end in the upper 32 bits and the other in the lower 32.
 * Start and end are read as the smaller and larger end, so a reversed range keeps its direction
 * yet still reports ordered bounds.
 */
package unnamed;

public final class TextRange {
    public static final int ZERO_INDEX = 0;
    public static final long ZERO = TextRangeUtils.pack(0, 0);
    public final long packedValue;

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean contains(long packed, long other) {
        // Uses the ordered bounds of both ranges, so direction does not matter and equal bounds
        // count as contained.
        return getStart(packed) <= getStart(other) && getEnd(other) <= getEnd(packed);
    }

    public static boolean equalsImpl(long packed, Object obj) {
        if (!(obj instanceof TextRange)) {
            return false;
        }
        return packed == ((TextRange) obj).packedValue;
    }

    public static final boolean equalsPacked(long packed, long other) {
        return packed == other;
    }

    public static final boolean isCollapsed(long packed) {
        return (int) (packed >> 32) == (int) (packed & 4294967295L);
    }

    public static final int getLength(long packed) {
        return getEnd(packed) - getStart(packed);
    }

    public static final int getEnd(long packed) {
        // Example: upper 5 and lower 2 give start 2, end 5, length 3 and isReversed true; the
        // lower half is reinterpreted as a signed int.
        return Math.max((int) (packed >> 32), (int) (packed & 4294967295L));
    }

    public static final int getStart(long packed) {
        return Math.min((int) (packed >> 32), (int) (packed & 4294967295L));
    }

    public static final boolean isReversed(long packed) {
        return ((int) (packed >> 32)) > ((int) (packed & 4294967295L));
    }

    public static String formatRange(long packed) {
        return StringFormatter.concat("TextRange(", (int) (packed >> 32), ", ", (int) (packed & 4294967295L), ")");
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsImpl(this.packedValue, obj);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return formatRange(this.packedValue);
    }
}

package unnamed;

/**
 * A boxed packed size (androidx.compose.ui.unit.IntSize / geometry.Size, final value classes) for the
 * Java files: packedValue is the packed size; isEqual and areEqual compare two packed sizes as the
 * value classes' equals do.
 */
public final class SizeValue {
    public final long packedValue;

    public SizeValue(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeValue && ((SizeValue) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}

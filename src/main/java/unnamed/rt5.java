package unnamed;

/**
 * R8-merged static holder of the members of Compose's two-float value classes (Velocity, Offset),
 * which pack x in the high 32 bits of a long and y in the low 32: b is x, c is y, f scales both.
 */
public final class rt5 {

    public static float b(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float c(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    /** Velocity.times(factor), the factor first as the static form takes it. */
    public static long f(float factor, long packed) {
        long x = Float.floatToRawIntBits(b(packed) * factor);
        long y = Float.floatToRawIntBits(c(packed) * factor);
        return (x << 32) | (y & 0xFFFFFFFFL);
    }
}

// Static holder of ui's Dp equality (Dp.equals-impl0: Float.compare, so NaN equals NaN) under the name the callers use.
package unnamed;

public final class FloatUtils {

    private FloatUtils() {
    }

    /** Dp.equals-impl0: the two values compare equal, NaN included. */
    public static boolean isEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}

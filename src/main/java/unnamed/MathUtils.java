package unnamed;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/** R8-merged static holder of kotlin.math and kotlin.ranges functions; each hands on to the real one. */
public final class MathUtils {

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
}

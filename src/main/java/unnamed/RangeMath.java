// kotlin.ranges' coerceIn under a static holder's name.
package unnamed;

import kotlin.ranges.RangesKt;

public final class RangeMath {

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}

/*
 * Static forwarders to Kotlin's coerceIn, which clamps an int or a Comparable into an inclusive
 * range; for example, coerceIn(15, 0, 10) gives 10.
 */
package unnamed;

import kotlin.ranges.RangesKt;

/** kotlin.ranges.RangesKt.coerceIn under a holder name. */
public final class Ranges {

    private Ranges() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /**
     * Kotlin's coerceIn throws IllegalArgumentException when minimum is greater than maximum.
     */
    public static Comparable coerceIn(Comparable value, Comparable minimum, Comparable maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}

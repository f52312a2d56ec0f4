package unnamed;

/**
 * Constraints(minWidth, maxWidth, minHeight, maxHeight) with Kotlin's default-argument mask (bit 0
 * minWidth = 0, bit 1 maxWidth = Infinity, bit 2 minHeight = 0, bit 3 maxHeight = Infinity), as
 * androidx.compose.ui.unit.ConstraintsKt makes it: the packed constraints.
 */
public final class ConstraintsKt {

    private ConstraintsKt() {
    }

    public static long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return androidx.compose.ui.unit.ConstraintsKt.Constraints$default(minWidth, maxWidth, minHeight, maxHeight, mask, null);
    }
}

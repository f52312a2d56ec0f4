// Static holder of foundation's ColumnKt.columnMeasurePolicy (composable: arrangement, alignment, composer, changed).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * Every entry point ends in measurePolicy, so all four give the same kind of wrapped foundation
 * policy for equal arguments.
 */
public final class ColumnLayouts {

    private ColumnLayouts() {
    }

    /** columnMeasurePolicy. */
    public static ColumnPolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // Foundation's policy is wrapped in RowMeasurePolicy.Held so it can be returned as the
        // app's ColumnPolicy; composer and changed pass through untouched, so call this only
        // during composition.
        return new RowMeasurePolicy.Held(androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }

    /** columnMeasurePolicy. */
    public static ColumnPolicy rememberPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // Alias of measurePolicy kept for its callers.
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    /** columnMeasurePolicy. */
    public static ColumnPolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // Alias of measurePolicy kept for its callers.
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    /** columnMeasurePolicy. */
    public static ColumnPolicy policy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // Alias of measurePolicy kept for its callers.
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}

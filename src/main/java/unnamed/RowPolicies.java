// Static holder of foundation's RowKt.rowMeasurePolicy (composable: arrangement, alignment, composer, changed).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class RowPolicies {

    private RowPolicies() {
    }

    /** rowMeasurePolicy. */
    public static RowPolicy create(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // Held delegates every MeasurePolicy member to the library's policy, so the result
        // measures exactly as that policy does. It can also be held as a RowPolicy or a
        // ColumnPolicy.
        return new RowMeasurePolicy.Held(androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }

    /** rowMeasurePolicy. */
    public static RowPolicy forRow(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // Same as create; each call makes a new Held.
        return create(arrangement, alignment, composer, changed);
    }
}

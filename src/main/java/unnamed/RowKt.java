// Static holder of foundation's RowKt.rowMeasurePolicy, as RowMeasurePolicy.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class RowKt {

    private RowKt() {
    }

    /** rowMeasurePolicy. */
    public static RowMeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // RowPolicies.create returns a RowPolicy, which extends RowMeasurePolicy, so its result is
        // returned here as is with no cast.
        return RowPolicies.create(arrangement, alignment, composer, changed);
    }
}

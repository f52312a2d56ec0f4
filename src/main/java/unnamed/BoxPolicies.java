// Static holder of foundation's RowKt.rowMeasurePolicy under the names the callers use.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class BoxPolicies {

    private BoxPolicies() {
    }

    /** rowMeasurePolicy. */
    public static RowPolicy boxPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowPolicies.create(arrangement, alignment, composer, changed);
    }
}

// Static holder of foundation's ColumnKt.columnMeasurePolicy, as ColumnMeasurePolicy.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class ColumnKt {

    private ColumnKt() {
    }

    /** columnMeasurePolicy. */
    public static ColumnMeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // Same policy as ColumnLayouts.measurePolicy; its ColumnPolicy result already is a
        // ColumnMeasurePolicy, so it returns with no cast. Call it only during composition, since
        // composer and changed go straight to foundation.
        return ColumnLayouts.measurePolicy(arrangement, alignment, composer, changed);
    }
}

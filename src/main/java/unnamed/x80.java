// Static holder of foundation's ColumnKt.columnMeasurePolicy (composable: arrangement, alignment, composer, changed).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class x80 {

    /**
     * The private constructor leaves only the static a in use.
     */
    private x80() {
    }

    /** columnMeasurePolicy. */
    public static z80 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // Wraps the policy in z80.Held so callers get the app's z80 type; arrangement, alignment,
        // composer and changed pass through unchanged.
        return new z80.Held(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}

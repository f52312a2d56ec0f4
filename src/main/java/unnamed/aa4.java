// Static holder of foundation's RowKt.rowMeasurePolicy (composable: arrangement, alignment, composer, changed).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class aa4 {

    private aa4() {
    }

    /** rowMeasurePolicy. */
    public static ba4 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // The policy RowKt returns is wrapped in ba4.Held, and composer and changed pass through
        // as given, so this must be called during composition like rowMeasurePolicy itself.
        return new ba4.Held(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}

// Static holder of foundation's BoxKt: c is a Box's measure policy, a an empty Box.
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class tt {

    private tt() {
    }

    /** maybeCachedBoxMeasurePolicy(contentAlignment, propagateMinConstraints). */
    public static ws2 c(Alignment alignment, boolean propagateMinConstraints) {
        return new ws2.Held(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    /** Box(modifier): a box with no content. */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** The measure policy of a Box without content (EmptyBoxMeasurePolicy). */
    public static androidx.compose.ui.layout.MeasurePolicy emptyBox() {
        return BoxKt.getEmptyBoxMeasurePolicy();
    }
}

// Static holder of foundation's padding modifiers and RowScope's weight under the names the callers use.
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class Paddings {

    private Paddings() {
    }

    /** padding(horizontal, vertical)$default. */
    public static Modifier symmetricPadding(Modifier modifier, float horizontal, float vertical, int mask) {
        return LayoutUtils.symmetric(modifier, horizontal, vertical, mask);
    }

    /** padding(all). */
    public static Modifier padding(Modifier modifier, float all) {
        return LayoutUtils.padding(modifier, all);
    }

    /** padding(start, top, end, bottom)$default. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return LayoutUtils.paddingEdges(modifier, start, top, end, bottom, mask);
    }

    /** RowScope.weight(weight, fill = true). */
    public static Modifier weight(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}

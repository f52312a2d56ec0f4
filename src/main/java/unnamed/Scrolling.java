// Static holder of foundation's scroll modifiers under other names; ScrollModifiers does the work.
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Scrolling {

    private Scrolling() {
    }

    /** rememberScrollState(initial = 0). */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollModifiers.rememberScrollState(composer);
    }

    /** verticalScroll(state) when isVertical, else horizontalScroll(state). */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean isVertical) {
        return ScrollModifiers.scrollable(modifier, state, isVertical);
    }
}

// Static holder of foundation's scroll modifiers (ScrollKt) under the names the callers use.
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The shrinker kept foundation's one scroll modifier with its isVertical flag (verticalScroll and
 * horizontalScroll both hand on to it); enabled, flingBehavior and reverseScrolling stay at their defaults.
 */
public final class ScrollModifiers {

    private ScrollModifiers() {
    }

    /** rememberScrollState(initial = 0). */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** verticalScroll(state) when isVertical, else horizontalScroll(state). */
    public static Modifier scrollable(Modifier modifier, ScrollState state, boolean isVertical) {
        return isVertical
                ? ScrollKt.verticalScroll(modifier, state, true, null, false)
                : ScrollKt.horizontalScroll(modifier, state, true, null, false);
    }

    /** Modifier.graphicsLayer(block): a top bar title's alpha. */
    public static Modifier scrollable(Modifier modifier, kotlin.jvm.functions.Function1 block) {
        return androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, block);
    }
}

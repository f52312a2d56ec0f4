// Static holder of material3's TooltipBox and rememberTooltipState in the compiled form the callers use.
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The callers were compiled against a TooltipBox of nine parameters and pass six (positionProvider, tooltip,
 * state, modifier, focusable, content); material3 1.3.2's has seven (with enableUserInput). Modifier,
 * focusable and enableUserInput are left at their defaults, as every caller asks, and the changed flags are
 * passed as "uncertain".
 */
public final class TooltipBoxes {

    private TooltipBoxes() {
    }

    /** rememberTooltipState() with its defaults. */
    public static TooltipState rememberState(Composer composer) {
        return TooltipKt.rememberTooltipState(false, false, null, composer, 0, 7);
    }

    /** TooltipBox(positionProvider, tooltip, state, content). */
    public static void tooltipBox(PopupPositionProvider positionProvider, Function3 tooltip, TooltipState state,
            Modifier modifier, boolean focusable, Function2 content, Composer composer, int changed, int defaults) {
        TooltipKt.TooltipBox(positionProvider, tooltip, state, modifier, focusable, true, content, composer,
                changed & 1, (1 << 3) | (1 << 4) | (1 << 5));
    }
}

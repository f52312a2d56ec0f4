// Static holder of material3's rememberPlainTooltipPositionProvider in the compiled form the callers use.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.PopupPositionProvider;

public final class TooltipPositions {

    private TooltipPositions() {
    }

    /** TooltipDefaults.rememberPlainTooltipPositionProvider() with its default spacing. */
    public static PopupPositionProvider rememberPositionProvider(Composer composer) {
        return SnackbarTooltipKt.rememberSnackbarTooltipPosition(composer, 0);
    }
}

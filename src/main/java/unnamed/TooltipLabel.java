// Merged tooltip-content lambda: kind 9 is the snackbar dismiss action's plain tooltip showing its label.
package unnamed;

import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Wraps a tooltip-content call as a Function3 over scope, composer and changed flags, so the
 * tooltip can take it as its content slot; each call shows the stored label through
 * SnackbarDismissTooltip.
 */
public final class TooltipLabel implements Function3 {
    public final String label;
    public final byte kind;

    public TooltipLabel(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs unless the low bits of changed are exactly 0x10 (inputs unchanged) and the
        // composer may skip. For example, 0x10 gives false, while 0x11 or 0x01 gives true. Bit 1
        // is passed as the force flag.
        if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
            SnackbarTooltipKt.SnackbarDismissTooltip((TooltipScope) scope, this.label, composer, 0);
        } else {
            // When skipping, the composer still needs the group closed, so the tooltip keeps its
            // previous content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

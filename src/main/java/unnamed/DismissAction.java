// Merged content lambda: kind 12 is the snackbar's dismiss icon button, described by the label.
package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A content lambda that Compose calls with the composer and the changed flags; it emits the
 * dismiss button from entry and label.
 */
public final class DismissAction implements Function2 {
    public final SnackbarData entry;
    public final String label;
    public final byte kind;

    public DismissAction(SnackbarData entry, String label, byte kind) {
        this.entry = entry;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Low bits reading 2 mean nothing this lambda reads has changed, so the composer may skip
        // it and keep the previous button.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // A changed value of 0 marks every argument as uncertain, so the button compares entry
            // and label itself.
            SnackbarTooltipKt.SnackbarDismissButton(this.entry, this.label, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

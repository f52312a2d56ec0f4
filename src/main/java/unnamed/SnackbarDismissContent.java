/*
 * Composable lambda for a snackbar, with two variants that share one captured entry. Variant 0
 * shows a dismiss control wrapped in a tooltip box. The tooltip shows the dismiss label, and the
 * anchor content receives the entry and the same label. Any other variant shows the entry's
 * message text.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import kotlin.Unit;
import com.zalsano.app.plus.R;

public final class SnackbarDismissContent implements SuspendFunction2 {
    public final SnackbarData entry;
    public final byte variant;

    public SnackbarDismissContent(SnackbarData entry, byte variant) {
        this.variant = variant;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        SnackbarData entry = this.entry;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // When the two low bits of changed equal 2 the body may be skipped, and
                // skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The label is read once and shared by the tooltip and the dismiss action, so
                    // both always show the same text.
                    String label = OffsetUtils.stringResource(R.string.m3c_snackbar_dismiss, composer);
                    // The position provider and tooltip state are remembered through the composer.
                    // The fixed keys passed to composableLambda keep both child lambdas matched to
                    // the same groups across recompositions.
                    TooltipBoxes.tooltipBox(TooltipPositions.rememberPositionProvider(composer),
                            SignatureWriter.composableLambda(1030267332, new TooltipLabel(label, (byte) 9), composer),
                            TooltipBoxes.rememberState(composer), null, false,
                            SignatureWriter.composableLambda(1926608556, new DismissAction(entry, label, (byte) 12), composer),
                            composer, 100663344, 248);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Only the message text is shown, with every other text setting left at its
                    // default.
                    Texts.text(entry.getVisuals().getMessage(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

/*
 * Composable lambda that draws one button or bar, chosen by the variant byte, for the same
 * captured click callback. Variants 0 to 10 each have their own case, and any other value,
 * including a negative byte, takes the default case. Filled icon buttons with different icon
 * content come from 0, 1, 2, 3, 5 and the default. Plain icon buttons come from 4, 6, 8, 9 and 10.
 * Variant 7 draws a top bar whose navigation slot is a new variant-6 instance.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ThemePreviewContent implements SuspendFunction2 {
    public final Callback onClick;
    /**
     * Fixed at construction; it alone selects the case, and onClick is passed unchanged to
     * whichever button is drawn.
     */
    public final byte variant;

    public ThemePreviewContent(Callback onClick, byte variant) {
        this.variant = variant;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Callback onClick = this.onClick;
        // Every case applies the same skip rule. When the two low bits of changed equal 2 the
        // composer may skip the case, and skipToGroupEnd then keeps the previous output.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Function3 icon = SharedDefs.iconContent;
                    // Filled icon buttons take their icon as three-argument content; the plain
                    // icon buttons in other cases take two-argument content.
                    IconButtons.filledIconButton(onClick, null, false, null, null, null, icon, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Function3 icon = SharedDefs.altIconContent;
                    // Same filled button as variant 0, with the alternate icon.
                    IconButtons.filledIconButton(onClick, null, false, null, null, null, icon, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Function3 icon = SharedDefs.secondaryIconContent;
                    // Same filled button, with the secondary icon.
                    IconButtons.filledIconButton(onClick, null, false, null, null, null, icon, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Function3 icon = SharedDefs.tertiaryIconContent;
                    // Same filled button, with the tertiary icon.
                    IconButtons.filledIconButton(onClick, null, false, null, null, null, icon, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // First of the plain icon buttons, drawn with the sheet icon.
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Function2 icon = PreviewContents.sheetIcon;
                    ListFactory.iconButton(onClick, null, false, null, null, icon, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Function3 icon = PreviewContents.actionIconSpec;
                    // Filled button with the action icon content from the preview definitions.
                    IconButtons.filledIconButton(onClick, null, false, null, null, null, icon, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain icon button with the navigation icon. Variant 7 uses this case for its bar's
            // navigation slot.
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Function2 icon = PreviewContents.navigationIconSpec;
                    ListFactory.iconButton(onClick, null, false, null, null, icon, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // A new variant-6 instance is created on each run and wrapped with a fixed key, so the
            // composer matches the navigation slot across recompositions. Its title comes from
            // titleSpec.
            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // the navigation icon is rendered by variant 6 of this class
                    TopBarKt.topBarWithDefaults(PreviewContents.titleSpec, null,
                            SignatureWriter.composableLambda(1559405148, new ThemePreviewContent(onClick, (byte) 6), composer),
                            null, 0.0F, null, null, null, composer, 390, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Plain icon button with the shared action icon.
                    Function2 icon = SharedDefs.actionIconContent;
                    ListFactory.iconButton(onClick, null, false, null, null, icon, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The only icon button here given an explicit modifier: zero padding on the
                    // base modifier, with the trailing icon.
                    Modifier modifier = LayoutDefaults.padding(BaseModifier.INSTANCE, 0.0F);
                    Function2 icon = ScreenContents.trailingContent;
                    ListFactory.iconButton(onClick, modifier, false, null, null, icon, composer, 1572912, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Plain icon button with the tool icon.
                    Function2 icon = LayoutDefaults.toolIcon;
                    ListFactory.iconButton(onClick, null, false, null, null, icon, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any variant outside 0 to 10 falls through to this filled button with the more icon.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Function3 icon = LayoutDefaults.moreIcon;
                    IconButtons.filledIconButton(onClick, null, false, null, null, null, icon, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

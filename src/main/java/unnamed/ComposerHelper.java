// ComposedModifierKt.materializeModifier: a modifier with its composed parts made for this composer.
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ComposerHelper {

    private ComposerHelper() {
    }

    public static Modifier materializeModifier(androidx.compose.runtime.Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** An option as a row; see OptionItems. */
    public static void optionRow(String label, IconRef icon, ContentStyle style, ColorSet colors, boolean focused,
            androidx.compose.runtime.Composer composer, int changed) {
        OptionItems.optionRow(label, icon, style, colors, focused, composer, changed);
    }

    /** An option as a tile; see OptionItems. */
    public static void optionTile(String label, IconRef icon, ContentStyle style, ColorSet colors, boolean focused,
            androidx.compose.runtime.Composer composer, int changed) {
        OptionItems.optionTile(label, icon, style, colors, focused, composer, changed);
    }
}

// Static holder of material3's typography token lookup (TypographyKt.getValue) under the name the callers use.
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class IconDefaults {

    private IconDefaults() {
    }

    /** The theme's text style for a TypographyKeyTokens entry, which the shrinker passes as its ordinal (12: TitleLarge). */
    public static TextStyle iconStyle(int token, Composer composer) {
        return TypographyKt.getValue(TypographyKeyTokens.values()[token], composer, 0);
    }
}

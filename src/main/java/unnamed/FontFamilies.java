// The monospace font family under the name FontFamilies.ALTERNATE.
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

public final class FontFamilies {

    public static final GenericFontFamily ALTERNATE = FontFamily.Companion.getMonospace();

    private FontFamilies() {
    }
}

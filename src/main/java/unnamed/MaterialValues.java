// material3's theme locals, which Kotlin files can't name (internal to material3).
package unnamed;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * A static holder that is never instantiated; its fields are package-private, so only this package
 * reads them.
 */
final class MaterialValues {

    /**
     * Each field keeps the composition local that the material3 getter returns when the class
     * loads; reading it in a composable gives the value that the nearest provider above supplies.
     */
    static final ProvidableCompositionLocal<ColorScheme> COLOR_SCHEME = ColorSchemeKt.getLocalColorScheme();
    static final ProvidableCompositionLocal<Typography> TYPOGRAPHY = TypographyKt.getLocalTypography();
    static final ProvidableCompositionLocal<TextSelectionColors> SELECTION_COLORS = TextSelectionColorsKt.getLocalTextSelectionColors();

    private MaterialValues() {
    }
}

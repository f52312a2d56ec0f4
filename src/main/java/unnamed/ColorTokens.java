// Static holder of material3's ColorScheme.fromToken, with the token given by its ColorSchemeKeyTokens ordinal.
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public final class ColorTokens {

    private ColorTokens() {
    }

    /** The scheme's colour for the token (34 Surface, 36 SurfaceContainer, 17 OnSurface, 18 OnSurfaceVariant ...). */
    public static long colorFor(AppTheme.Colors palette, int token) {
        return ColorSchemeKt.fromToken(palette.scheme, ColorSchemeKeyTokens.values()[token]);
    }
}

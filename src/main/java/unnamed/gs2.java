// The material theme's values as the shrunk files read them: a is the color scheme, b the typography, each with the
// members the files use under material3's shrunk field names (ColorScheme.s onSurfaceVariant; Typography f
// headlineSmall, i titleSmall, k bodyMedium, l bodySmall, o labelSmall).
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

public final class gs2 {

    public final Colors a;
    public final Type b;

    public gs2(ColorScheme colorScheme, Typography typography) {
        this.a = new Colors(colorScheme);
        this.b = new Type(typography);
    }

    /** A ColorScheme with the colors the files read as fields. */
    public static final class Colors {
        public final ColorScheme scheme;
        public final long s;

        Colors(ColorScheme scheme) {
            this.scheme = scheme;
            this.s = ThemeColors.onSurfaceVariant(scheme);
        }
    }

    /** A Typography with the styles the files read as fields. */
    public static final class Type {
        public final Typography typography;
        public final TextStyle f;
        public final TextStyle i;
        public final TextStyle k;
        public final TextStyle l;
        public final TextStyle o;

        Type(Typography typography) {
            this.typography = typography;
            this.f = typography.getHeadlineSmall();
            this.i = typography.getTitleSmall();
            this.k = typography.getBodyMedium();
            this.l = typography.getBodySmall();
            this.o = typography.getLabelSmall();
        }
    }
}

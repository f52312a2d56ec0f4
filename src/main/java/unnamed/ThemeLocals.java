// The composition locals the screens read under the name ThemeLocals: the app's theme (AppTheme) and the content color.
package unnamed;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ThemeLocals {

    /** AppTheme.LocalAppTheme under each name the screens use. */
    public static final ProvidableCompositionLocal<AppTheme> THEME = AppTheme.LocalAppTheme;
    public static final ProvidableCompositionLocal<AppTheme> LOCAL_THEME = AppTheme.LocalAppTheme;
    public static final ProvidableCompositionLocal<AppTheme> current = AppTheme.LocalAppTheme;
    public static final ProvidableCompositionLocal<AppTheme> STYLE = AppTheme.LocalAppTheme;
    public static final ProvidableCompositionLocal<AppTheme> theme = AppTheme.LocalAppTheme;
    public static final ProvidableCompositionLocal<AppTheme> local = AppTheme.LocalAppTheme;

    /** Material 3's LocalContentColor. */
    public static final ProvidableCompositionLocal contentColor = ContentColorKt.getLocalContentColor();

    private ThemeLocals() {
    }
}

// AppTheme's composition local under the name AppThemeLocals.theme.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class AppThemeLocals {

    public static final ProvidableCompositionLocal<AppTheme> theme = AppTheme.LocalAppTheme;

    private AppThemeLocals() {
    }
}

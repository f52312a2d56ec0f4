// Static holder of the project list's small composables: ProjectName, a project's name as its row's title.
package unnamed;

import androidx.compose.runtime.Composer;

public final class ProjectComposables {

    private ProjectComposables() {
    }

    /** The name in the theme's body style; [store] is the list's (the row reads nothing else from it). */
    public static void ProjectName(RequestStateStore store, String name, Composer composer, int changed) {
        AppTheme theme = (AppTheme) composer.consume(AppTheme.LocalAppTheme);
        ya5.b(name, null, theme.colors.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                theme.typography.bodyLarge, composer, (changed >> 3) & 14, 0, 131066);
    }
}

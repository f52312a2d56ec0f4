// Static holder of the skill screen's small composables: HeadlineText, one note line over a skill (off, written by
// the agent, command only) in the theme's label style and muted colour.
package unnamed;

import androidx.compose.runtime.Composer;

public final class SkillComposables {

    private SkillComposables() {
    }

    public static void HeadlineText(String text, Composer composer, int changed) {
        AppTheme theme = (AppTheme) composer.consume(AppTheme.LocalAppTheme);
        ya5.b(text, null, theme.colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                theme.typography.label, composer, changed & 14, 0, 131066);
    }
}

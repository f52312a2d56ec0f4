// Merged composable-lambda class: selector 4 is the content of a long project's "more" entry in the project list, the
// project's name and its number of dialogs, in the accent colour.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ProjectContent implements ko1 {

    private final ProjectDto project;
    private final byte selector;

    public ProjectContent(ProjectDto project, byte selector) {
        this.project = project;
        this.selector = selector;
    }

    @Override
    public Object g(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            AppTheme theme = (AppTheme) composer.consume(AppTheme.LocalAppTheme);
            ya5.b(project.name + " (" + project.getItemCount() + ")", null, theme.colors.accent, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, theme.typography.label, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

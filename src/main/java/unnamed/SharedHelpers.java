package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DelayKt;

/** R8-merged static holder; delayOf is kotlinx.coroutines' CoroutineContext.delay (the context's Delay or the default one). */
public final class SharedHelpers {

    public static Delay delayOf(CoroutineContext context) {
        return DelayKt.getDelay(context);
    }

    /** A section's title line in the theme's label style and muted colour; modifier may be null (bit 1 of defaults). */
    public static void sectionTitle(String title, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaults) {
        AppTheme theme = (AppTheme) composer.j(ThemeLocals.current);
        ComposeIcons.text(title, (defaults & 2) != 0 ? null : modifier, theme.colors.muted, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, theme.typography.label, composer, changed & 0x7e, 0, 131066);
    }
}

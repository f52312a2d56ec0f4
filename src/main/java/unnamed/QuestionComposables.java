package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlinx.coroutines.CoroutineScope;

/** R8-merged static holder of composables and helpers; it also holds the app's sign-in provider and scope. */
public final class QuestionComposables {

    /** The OpenID Connect provider chain that ZalsanoApplication builds. */
    public static LokksmithProvider defaults;

    /** The application's scope. */
    public static CoroutineScope scope;

    /** stringResource(id). */
    public static String getStringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id). */
    public static String stringOf(int id, Composer composer) {
        return getStringResource(id, composer);
    }

    /** stringResource(id, *formatArgs). */
    public static String getFormattedString(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** stringResource(id, *formatArgs). */
    public static String formatStringOf(int id, Object[] formatArgs, Composer composer) {
        return getFormattedString(id, formatArgs, composer);
    }

    /** stringResource(id, *formatArgs). */
    public static String getFormattedStringResource(int id, Object[] formatArgs, Composer composer) {
        return getFormattedString(id, formatArgs, composer);
    }

    /** The window's system-bar and display-cutout insets. */
    public static SystemInsets themeOf(Composer composer) {
        return TopBarPartsKt.currentSystemInsets(composer, 0);
    }
}

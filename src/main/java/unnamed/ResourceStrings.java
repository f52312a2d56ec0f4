// Static holder of ui's stringResource under another name; StringResources does the work.
package unnamed;

import androidx.compose.runtime.Composer;

public final class ResourceStrings {

    private ResourceStrings() {
    }

    /** stringResource(id). */
    public static String string(int id, Composer composer) {
        return StringResources.stringResource(id, composer);
    }
}

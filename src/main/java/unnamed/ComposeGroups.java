// R8 outlines of compiled composable code: a string resource read in its own group, the key hash's update.
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

public final class ComposeGroups {

    private ComposeGroups() {
    }

    /** stringResource(id) inside a replace group of the given key. */
    public static String groupString(androidx.compose.runtime.Composer composer, int key, int id, androidx.compose.runtime.Composer group, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, composer, 0);
        if (isNode) {
            group.endNode();
        } else {
            group.endReplaceGroup();
        }
        return text;
    }

    public static void setCompositeKey(int hash, androidx.compose.runtime.Composer composer, Object block, androidx.compose.runtime.Composer applier) {
        Updater.setKeyHash(hash, composer, block, applier);
    }
}

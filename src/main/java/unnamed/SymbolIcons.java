// Static holder: Symbol is the app's named icon (AppIcons.icon), as the chat items call it.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SymbolIcons {

    private SymbolIcons() {
    }

    /** The icon called name, size dp, in tint (0: the content colour). */
    public static void Symbol(String name, String contentDescription, Modifier modifier, float size, long tint,
            Composer composer, int changed, int defaults) {
        AppIcons.icon(name, contentDescription, modifier, size, tint, composer, changed, defaults);
    }
}

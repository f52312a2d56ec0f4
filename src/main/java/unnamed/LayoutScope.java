// Static holder of the fillMaxWidth modifier as one layout file calls it (SizeModifiers').
package unnamed;

import androidx.compose.ui.Modifier;

public final class LayoutScope {

    private LayoutScope() {
    }

    public static ModifierChain fillMaxWidth(Modifier modifier, float fraction) {
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }
}

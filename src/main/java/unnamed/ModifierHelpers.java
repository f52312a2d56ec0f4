package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** remember(composer, modifier) is Composer.materialize(modifier) (ModifierUtils.materialize). */
public final class ModifierHelpers {

    private ModifierHelpers() {
    }

    public static ModifierChain remember(Composer composer, Modifier modifier) {
        return ModifierUtils.materialize(composer, modifier);
    }
}

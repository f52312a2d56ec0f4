/*
 * A static entry that resolves a modifier's composed parts for a composer and returns the result
 * wrapped as a ModifierChain.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Composer.materialize(modifier) under another name: ModifierUtils.materialize. */
public final class ModifierComposer {

    private ModifierComposer() {
    }

    public static ModifierChain composeWith(Composer composer, Modifier modifier) {
        return ModifierUtils.materialize(composer, modifier);
    }
}

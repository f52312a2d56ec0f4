/*
 * Static helpers that give library Modifier operations ModifierChain results. One resolves
 * composed parts against a composer, and the other clips drawing to the bounds. Both pass their
 * result through ModifierChain.of.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;

/** Composer.materializeModifier(modifier) and Modifier.clipToBounds() for the Java files. */
public final class ModifierUtils {

    private ModifierUtils() {
    }

    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return ModifierChain.of(ComposedModifierKt.materializeModifier(composer, modifier));
    }

    public static ModifierChain clip(Modifier modifier) {
        return ModifierChain.of(ClipKt.clipToBounds(modifier));
    }
}

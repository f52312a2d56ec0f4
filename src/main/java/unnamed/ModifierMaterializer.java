// Static holder of ui's ComposedModifierKt.materializeModifier (a node's modifier with its composed parts resolved).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ModifierMaterializer {

    private ModifierMaterializer() {
    }

    /** materializeModifier. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The same, under the name the Java files declare the result by. */
    public static ModifierChain materialize(Composer composer, UiModifier modifier) {
        return ModifierChain.of(materialize(composer, (Modifier) modifier));
    }
}

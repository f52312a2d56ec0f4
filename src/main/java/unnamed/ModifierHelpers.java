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

    /** An outlined text field's modifier: with a label on the outline, merged semantics and the label's room above. */
    public static androidx.compose.ui.Modifier resolveModifier(androidx.compose.ui.Modifier modifier, boolean hasLabel,
            ScopeState labelPosition, androidx.compose.runtime.Composer composer) {
        return OutlinedFieldKt.outlinedFieldModifier(modifier, hasLabel, labelPosition);
    }
}

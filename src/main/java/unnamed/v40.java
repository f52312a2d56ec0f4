// The activity row's elapsed time modifier: clearAndSetSemantics(properties), so the ticking text is not read out.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

public final class v40 extends ModifierChain.Ref {

    @SuppressWarnings("unchecked")
    public v40(fo1 properties) {
        super(SemanticsModifierKt.clearAndSetSemantics(Modifier.Companion, properties));
    }
}

package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Modifier.weight(weight, fill) of a row or column (foundation's LayoutWeightElement), as the Java files build it. */
public final class WeightModifier extends ModifierChain.Ref {

    public WeightModifier(float weight, boolean fill) {
        super(RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill));
    }
}

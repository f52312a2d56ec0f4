// A Row/Column child's weight modifier (foundation's LayoutWeightElement, final) as the Java files construct it.
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

public class uf2 extends ModifierChain.Ref {

    public uf2(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}

package unnamed;

import androidx.compose.ui.Modifier;

/** androidx.compose.ui.Modifier under its R8 name: R(other) is then(other). ModifierChain.of gives a real Modifier this type. */
public interface ux2 extends Modifier {

    default ux2 R(Modifier other) {
        return ModifierChain.of(then(other));
    }
}

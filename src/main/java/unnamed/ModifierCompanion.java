package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * androidx.compose.ui.Modifier.Companion, the empty Modifier, as the Java files name it; sx2.h,
 * EmptyModifier.INSTANCE and BaseModifier.INSTANCE are this one. Each call hands on to the real one.
 */
public final class ModifierCompanion implements sx2, EmptyModifier, BaseModifier {

    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return Modifier.Companion.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return Modifier.Companion.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return Modifier.Companion.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return Modifier.Companion.all(predicate);
    }

    @Override
    public ModifierChain then(Modifier other) {
        return ModifierChain.of(other);
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}

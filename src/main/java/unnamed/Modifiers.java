package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** R8-merged static holder of Modifier helpers: materializeModifier, then, and padding (as v06). */
public final class Modifiers {

    private Modifiers() {
    }

    /** composer.materializeModifier(modifier): the modifier with its composed parts resolved. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** composer.materializeModifier(modifier). */
    public static Modifier fill(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }

    public static Modifier then(Modifier first, Modifier second) {
        return first.then(second);
    }

    /** padding(paddingValues). */
    public static Modifier paddedBy(Modifier modifier, PaddingValues padding) {
        return PaddingKt.padding(modifier, padding);
    }

    /** padding(horizontal, vertical) with the $default mask, as v06.C. */
    public static Modifier paddedSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        return v06.C(modifier, horizontal, vertical, mask);
    }

    /** padding(start, top, end, bottom) with the $default mask, as v06.E. */
    public static Modifier paddedWith(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return v06.E(modifier, start, top, end, bottom, mask);
    }

    /** first.then(second), under the name the Java files declare the result by. */
    public static ModifierChain then(UiModifier first, Modifier second) {
        return ModifierChain.of(first.then(second));
    }
}

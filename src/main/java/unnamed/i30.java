package unnamed;

import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** R8-merged static holder: material3's IconButton and kotlin.collections' listOf. */
public final class i30 {

    private i30() {
    }

    /** IconButton, as ListFactory.iconButton. */
    public static void k(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        ListFactory.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    /** listOf(*elements). */
    public static List f0(Object[] elements) {
        return ListFactory.listOf(elements);
    }

    /** listOf(element). */
    public static List e0(Object element) {
        return ListFactory.listOf(element);
    }

    /**
     * IconToggleButton(checked, onCheckedChange, modifier, colors, interactionSource, content); a null modifier,
     * colors or interaction source takes the default. The fourth argument is not read: the button is always
     * enabled (the rating buttons, its caller, pass false there).
     */
    public static void m(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean unused,
            androidx.compose.material3.IconToggleButtonColors colors, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed) {
        int defaults = (modifier == null ? 4 : 0) | (colors == null ? 16 : 0) | (interactionSource == null ? 32 : 0);
        androidx.compose.material3.IconButtonKt.IconToggleButton(checked, onCheckedChange,
                modifier != null ? modifier : Modifier.Companion, true, colors, interactionSource, content, composer,
                changed & 0x7e, defaults);
    }

    /** DecayAnimationSpec.calculateTargetValue(initialValue, initialVelocity): where a decay from there comes to rest. */
    public static float H(DecayAnimationSpec<Float> spec, float initialValue, float initialVelocity) {
        return DecayAnimationSpecKt.calculateTargetValue(spec, initialValue, initialVelocity);
    }

    /** FilledIconButton (the prompt's send and stop); defaults bit 4 leaves it enabled. */
    public static void j(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Function2 content, Composer composer, int changed, int defaults) {
        PromptPanel.sendButton((un1) onClick, (defaults & 4) != 0 || enabled, content, composer, 0);
    }
}

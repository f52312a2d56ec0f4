// Static holder of material3's buttons (ButtonKt) in the compiled form the callers use.
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The callers pass the arguments the shrinker kept (onClick, modifier, enabled, shape, colors, contentPadding,
 * content); the others (elevation, border, interactionSource) stay at their defaults. The changed flags
 * and the default mask are in material3's own order of ten parameters and are passed on as they are.
 */
public final class Buttons {

    /** Default bits of the parameters the callers no longer pass: elevation, border, interactionSource. */
    static final int DROPPED = (1 << 5) | (1 << 6) | (1 << 8);

    private Buttons() {
    }

    /** Button (filled). */
    public static void show(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, null, null, contentPadding, null, content, composer,
                changed, defaults | DROPPED);
    }

    /** OutlinedButton. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, null, null, contentPadding, null, content,
                composer, changed, defaults | DROPPED);
    }

    /** FilledTonalButton; of the nine arguments before content only interactionSource was dropped. */
    public static void tonalIconButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, androidx.compose.material3.ButtonElevation elevation,
            androidx.compose.foundation.BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        ButtonKt.FilledTonalButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null,
                content, composer, changed, defaults | (1 << 8));
    }
}

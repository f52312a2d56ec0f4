// R8-merged static holder: material3's buttons in the compiled form the callers use (N TextButton, F Button,
// J OutlinedButton), the SparseArray key search (O) and the hex digits (a).
package unnamed;

import androidx.collection.internal.ContainerHelpersKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The buttons take the arguments the shrinker kept; the others stay at their defaults. The changed flags and the
 * default mask are in material3's own order of ten parameters and are passed on as they are.
 */
public final class ht {

    /** Lower-case hex digits, indexed by nibble. */
    public static final char[] a = "0123456789abcdef".toCharArray();

    /** Default bits of elevation, border and interactionSource. */
    private static final int NO_ELEVATION_BORDER_SOURCE = (1 << 5) | (1 << 6) | (1 << 8);

    /** Default bits of elevation and interactionSource. */
    private static final int NO_ELEVATION_SOURCE = (1 << 5) | (1 << 8);

    /** Default bit of interactionSource. */
    private static final int NO_SOURCE = 1 << 8;

    private ht() {
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content). */
    public static void N(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, null, null, contentPadding, null, content,
                composer, changed, defaults | NO_ELEVATION_BORDER_SOURCE);
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    public static void F(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content,
                composer, changed, defaults | NO_SOURCE);
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content). */
    public static void J(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer, int changed,
            int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, null, border, contentPadding, null, content,
                composer, changed, defaults | NO_ELEVATION_SOURCE);
    }

    /** The index of key among the first size sorted keys, or its insertion point as -(point) - 1. */
    public static int O(int[] keys, int size, int key) {
        return ContainerHelpersKt.binarySearch(keys, size, key);
    }
}

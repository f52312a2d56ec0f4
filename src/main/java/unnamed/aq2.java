/*
 * Static helpers that only forward: q0, f, a0 and b0 hand their arguments unchanged to LazyUtils,
 * and e hands them to DialogRows.PublishedFile. Q is the only member with its own logic. It builds
 * a new NumberFormat on each call, so no formatter state is shared between calls.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** R8-merged static holder: rememberComposableLambda, FlowRow, lazy(mode, initializer) and mapCapacity, as LazyUtils; Q formats a number. */
public final class aq2 {

    private aq2() {
    }

    public static ComposableLambda q0(int key, Object block, Composer composer) {
        return LazyUtils.rememberComposableLambda(key, block, composer);
    }

    /**
     * changed and defaults are Compose's change and default bitmasks, passed through unchanged.
     */
    public static void f(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement,
            Alignment.Vertical itemVerticalAlignment, int maxItemsInEachRow, int maxLines, Function3 content, Composer composer,
            int changed, int defaults) {
        LazyUtils.flowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines,
                content, composer, changed, defaults);
    }

    public static LazyValue a0(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyUtils.lazy(mode, initializer);
    }

    /**
     * expectedSize is the number of entries planned; the result is the capacity to give a new hash
     * map.
     */
    public static int b0(int expectedSize) {
        return LazyUtils.mapCapacity(expectedSize);
    }
    /** Formats a number for a language tag with the given fraction digits, rounding half up. */
    public static String Q(double value, int minFractionDigits, int maxFractionDigits, String languageTag) {
        // The locale decides the decimal and grouping signs: 1234.5 with 2 and 2 digits under
        // "en-US" gives "1,234.50".
        java.text.NumberFormat format = java.text.NumberFormat.getNumberInstance(java.util.Locale.forLanguageTag(languageTag));
        format.setMinimumFractionDigits(minFractionDigits);
        // If maxFractionDigits is below minFractionDigits, NumberFormat also lowers the minimum to
        // it.
        format.setMaximumFractionDigits(maxFractionDigits);
        // HALF_UP rounds ties away from zero: 2.5 with 0 fraction digits gives "3", where the
        // default HALF_EVEN would give "2".
        format.setRoundingMode(java.math.RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** A file published into an answer (DialogRows.PublishedFile). */
    public static void e(ImageChatPart part, DialogFileOpener opener, androidx.compose.runtime.Composer composer, int changed) {
        DialogRows.PublishedFile(part, opener, composer, changed);
    }
}

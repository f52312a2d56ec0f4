// R8-merged static holder: the inlined compositeKeyHash update of a layout node (Updater.setKeyHash does it) and a
// data class's toString ending (the last value, then the closing character).
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeUtils {

    private ComposeUtils() {
    }

    /** The node's compositeKeyHash set, as Updater.setKeyHash. */
    public static void applyCompositeKey(int hash, Composer composer, Object block, Composer applier) {
        Updater.setKeyHash(hash, composer, block, applier);
    }

    /** Appends value and end and gives the text. */
    public static String finishWith(StringBuilder builder, long value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Appends value (any object) and end and gives the text. */
    public static String finishWith(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}

/*
 * Returns null instead of throwing for text that isn't an int in the given radix.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text's toIntOrNull(text, radix). */
public final class StringNumberConversions {

    public static Integer toIntOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }
}

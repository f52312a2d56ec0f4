// Static holder of the stdlib's text functions (StringsKt) under the name the callers use.
package unnamed;

import kotlin.text.StringsKt;

public final class StringUtil {

    private StringUtil() {
    }

    /** CharSequence.isBlank(). */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** String.removeSuffix(suffix). */
    public static String removeSuffix(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }
}

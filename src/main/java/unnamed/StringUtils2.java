/*
 * Static forwards to kotlin.text string functions under readable names, reached through n15 or
 * StringsKt.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Another name of n15 (kotlin.text.StringsKt__StringsJVMKt), with readable names. */
public final class StringUtils2 extends n15 {

    private StringUtils2() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return p0(text, prefix, ignoreCase);
    }

    /** equals(a, b, ignoreCase). */
    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        // Case is ignored only when ignoreCase is true; two nulls count as equal.
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** equals(a, b, ignoreCase). */
    public static boolean matches(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /**
     * A zero count gives an empty string; a negative one throws IllegalArgumentException.
     */
    public static String repeat(CharSequence text, int count) {
        return StringsKt.repeat(text, count);
    }

    /**
     * Decodes the bytes as UTF-8.
     */
    public static String decodeToString(byte[] bytes) {
        return StringsKt.decodeToString(bytes);
    }
}

package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt__StringsJVMKt and number conversions, as R8 split them. */
public class n15 {

    /** startsWith(text, prefix, ignoreCase). */
    public static boolean p0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** toLongOrNull. */
    public static Long r0(String text) {
        return StringsKt.toLongOrNull(text);
    }

    /** concatToString(chars, start, end). */
    public static String d0(char[] chars, int start, int end) {
        return StringsKt.concatToString(chars, start, end);
    }

    /** replace(text, old, new, ignoreCase). */
    public static String n0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}

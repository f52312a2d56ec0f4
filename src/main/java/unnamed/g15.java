package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt, as R8 split it: trimEnd, removePrefix and substringBefore. */
public final class g15 {

    /** trimEnd(text, char): drops that character from the end. */
    public static String d1(String text, char trailing) {
        return StringsKt.trimEnd(text, new char[] {trailing});
    }

    /** removePrefix. */
    public static String K0(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** substringBefore(text, delimiter): the whole text when the delimiter is absent. */
    public static String W0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}

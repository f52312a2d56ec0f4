package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** kotlin.text.StringsKt, as R8 split it: each member hands on to the stdlib function named beside it. */
public class g15 {

    /** trimEnd(text, char): drops that character from the end. */
    public static String d1(String text, char trailing) {
        return StringsKt.trimEnd(text, new char[] {trailing});
    }

    /** trimStart(text, char). */
    public static String f1(String text, char leading) {
        return StringsKt.trimStart(text, new char[] {leading});
    }

    /** removePrefix. */
    public static String K0(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** substringBefore(text, delimiter): the whole text when the delimiter is absent. */
    public static String W0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** isBlank. */
    public static boolean D0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** lines. */
    public static List<String> H0(CharSequence text) {
        return StringsKt.lines(text);
    }

    /** padStart(text, length, '0'). */
    public static String I0(String text, int length) {
        return StringsKt.padStart(text, length, '0');
    }

    /** trim(text). */
    public static CharSequence a1(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** first(text): the first character. */
    public static char w0(CharSequence text) {
        return StringsKt.first(text);
    }

    /** contains(text, char). */
    public static boolean t0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }
}

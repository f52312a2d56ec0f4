package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** Another name of g15 (kotlin.text.StringsKt), with readable names for the same stdlib functions. */
public final class StringUtils extends g15 {

    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return D0(text);
    }

    public static String trimEnd(String text, char trailing) {
        return d1(text, trailing);
    }

    public static CharSequence trim(CharSequence text) {
        return a1(text);
    }

    public static List<String> lines(CharSequence text) {
        return H0(text);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return t0(text, c);
    }

    public static String substringBefore(String text, char delimiter) {
        return W0(text, delimiter);
    }

    /** indexOf$default(text, c, start): the mask only says ignoreCase is left false. */
    public static int indexOfChar(CharSequence text, char c, int start, int mask) {
        return StringsKt.indexOf(text, c, start, false);
    }

    /** split(text, *delimiters). */
    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}

package unnamed;

import android.util.Log;

/** R8-outlined code of Kotlin's data classes and string templates, beside Strings: hash folds, joins, a log line. */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return Strings.combineHash(value, hash, multiplier);
    }

    public static int hashCombine(Object value, int hash, int multiplier) {
        return Strings.combineHash(value, hash, multiplier);
    }

    public static int hashCombineList(int hash, int multiplier, Object value) {
        return Strings.combineHash(value, hash, multiplier);
    }

    public static String concat(Object first, Object second) {
        return Strings.concat(first, second);
    }

    /** prefix + value, with the value first as R8 outlined it. */
    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object first, Object second, Object third) {
        return Strings.concat(first, second, third);
    }

    public static String concat(Object first, Object second, Object third, Object fourth, Object fifth) {
        return Strings.concat(first, second, third) + fourth + fifth;
    }

    public static String concatAll(Object first, Object second, Object third, Object fourth, Object fifth) {
        return concat(first, second, third, fourth, fifth);
    }

    public static String surround(Object prefix, Object value, Object suffix) {
        return Strings.concat(prefix, value, suffix);
    }

    /** Appends the last four parts of a data class's toString and returns the text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String separator, Object last, String end) {
        return builder.append(value).append(separator).append(last).append(end).toString();
    }

    public static String finishString(StringBuilder builder, Object value, String separator, Object last, String end) {
        return appendAndBuild(builder, value, separator, last, end);
    }

    /** Logs message + error + end as an error under the tag. */
    public static void logError(String message, Throwable error, char end, String tag) {
        Log.e(tag, message + error + end);
    }
}

/*
 * Builds toString text from literal parts and values in turn: start or begin opens a builder with
 * text, value, text, value, text; append adds value, text, value, text; finish adds a last value
 * and text and returns the string.
 */
package unnamed;

/** R8-outlined StringBuilder chains of the toString methods: text parts and values appended in the order given. */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder start(String first, Object value, String second, Object value2, String third) {
        return new StringBuilder(first).append(value).append(second).append(value2).append(third);
    }

    /**
     * The value comes before first in the parameters, but first is still appended ahead of it.
     */
    public static StringBuilder begin(Object value, String first, String second, Object value2, String third) {
        return new StringBuilder(first).append(value).append(second).append(value2).append(third);
    }

    public static void append(StringBuilder builder, Object value, String first, Object value2, String second) {
        builder.append(value).append(first).append(value2).append(second);
    }

    public static String finish(StringBuilder builder, Object value, String last) {
        return builder.append(value).append(last).toString();
    }
}

package unnamed;

import java.util.Objects;

/**
 * R8-outlined code of Kotlin's data classes and string templates: a field's hash folded into a running
 * hash ((hash + field.hashCode()) * multiplier), and strings joined from their parts.
 */
public final class Strings {

    private Strings() {
    }

    /** (hash + value's hash code) * multiplier; a null value hashes to 0. */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int mixHash(Object value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int hashCombine(Object value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int accumulateHash(Object value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int combineString(Object value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    /** The same fold with the value last. */
    public static int combineList(int hash, int multiplier, Object value) {
        return combineHash(value, hash, multiplier);
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String append(Object first, Object second) {
        return concat(first, second);
    }

    public static String merge(Object first, Object second) {
        return concat(first, second);
    }

    public static String surround(Object prefix, Object value, Object suffix) {
        return concat(prefix, value, suffix);
    }

    public static String surroundNumber(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** A builder holding the three parts, for more to be appended. */
    public static StringBuilder builderOf(Object first, Object second, Object third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first).append(second).append(third);
        return builder;
    }
}

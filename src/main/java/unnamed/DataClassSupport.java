// R8-merged static holder of the data-class helpers: a toString's first five pieces, and a float folded into a hash.
package unnamed;

public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** A StringBuilder holding first, second, third, fourth and fifth, for the caller to finish. */
    public static StringBuilder startToString(String first, Object second, String third, Object fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    /** (hash + Float.hashCode(value)) * multiplier, as a data class folds a float field into its hash. */
    public static int combineFloatHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}

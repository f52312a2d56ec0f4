// Helpers on packed geometry Sizes (a Size is its packed long).
package unnamed;

public final class Sizes {
    private Sizes() {
    }

    /** Size equality: two sizes are equal when their packed values are. */
    public static boolean same(long a, long b) {
        return a == b;
    }
}

// The runtime's failure helper under R8's name ad0: a(message) throws.
package unnamed;

public final class ad0 {

    private ad0() {
    }

    public static void a(String message) {
        throw new IllegalStateException(message);
    }
}

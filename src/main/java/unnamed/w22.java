// ui's throwIllegalArgumentException under its shrunk name (a failed requirePrecondition).
package unnamed;

public final class w22 {

    private w22() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}

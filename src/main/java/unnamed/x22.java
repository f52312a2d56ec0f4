// ui's throwIllegalStateException under its shrunk name (a failed checkPrecondition).
package unnamed;

public final class x22 {

    private x22() {
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}

// R8-merged static holder: a is Compose's throwIllegalArgumentException(message) (a failed require).
package unnamed;

public final class v22 {

    private v22() {
    }

    /** Throws IllegalArgumentException(message). */
    public static void a(String message) {
        Errors.fail(message);
    }
}

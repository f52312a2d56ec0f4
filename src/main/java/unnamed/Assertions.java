// Kotlin's check(): a failed check throws IllegalStateException with its message.
package unnamed;

public final class Assertions {

    private Assertions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

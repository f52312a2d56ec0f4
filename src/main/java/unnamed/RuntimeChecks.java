// A failed state check (IllegalStateException with the message) under a static holder's name.
package unnamed;

public final class RuntimeChecks {

    public static Void fail(String message) {
        throw new IllegalStateException(message);
    }
}

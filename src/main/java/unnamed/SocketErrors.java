package unnamed;

/**
 * okio's isAndroidGetsocknameError (internal there): Android throws an AssertionError with a cause
 * and "getsockname failed" in its message from a closed socket, which a read turns into an IOException.
 */
public final class SocketErrors {

    public static boolean isSocketError(AssertionError error) {
        String message = error.getMessage();
        return error.getCause() != null && message != null && message.contains("getsockname failed");
    }
}

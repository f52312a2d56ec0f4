package unnamed;

/**
 * Raised when max_age was requested but auth_time is missing.
 */
public class MaxAgeException extends AuthException {
    public MaxAgeException(String str, Throwable th) {
        super(str, th);
    }

    // Bit 1 of the mask drops the message, bit 2 drops the cause
    public MaxAgeException(Exception exc, int i) {
        super((i & 1) != 0 ? null : "auth_time missing but max_age was requested", (i & 2) != 0 ? null : exc);
    }
}

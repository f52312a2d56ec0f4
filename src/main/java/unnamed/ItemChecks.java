package unnamed;

/** The check() failure of AnnotatedString.Builder's ranges: an IllegalStateException with the message. */
public final class ItemChecks {

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

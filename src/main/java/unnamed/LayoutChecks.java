package unnamed;

/** Compose's failed argument check (throwIllegalArgumentException) for the Java files. */
public final class LayoutChecks {

    private LayoutChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

// The saved-state Bundle format's error for a key without a usable value.
package unnamed;

public final class BundleKeys {

    private BundleKeys() {
    }

    public static void throwMissingKey(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key
                + "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a"
                + " different type or if the saved state was modified unexpectedly.");
    }
}

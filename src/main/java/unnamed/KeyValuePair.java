package unnamed;

/** A key with its value, as kotlin's `key to value` built them for mapOf (SignatureWriter.mapOf). */
public final class KeyValuePair {
    public final Object first;
    public final Object second;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

// The message stored as the value of MessageDescriptors' map entries; its default instance has no fields set.
package unnamed;

public final class ValueMessage extends MessageBase implements Options {

    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public int sizeOf(Object schema) {
        return 0;
    }
}

// A generated message: sizeOf gives its encoded size without the length prefix (the schema may be null).
package unnamed;

public abstract class MessageBase extends AbstractMessage {

    public abstract int sizeOf(Object schema);
}

/*
 * Supplies the single PayloadSerializer instance as a MessageSerializer.
 */
package unnamed;

public final class SerializerHolder {
    public final MessageSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}

/*
 * Gives access to the shared ValueSerializer.INSTANCE through serializer().
 */
package unnamed;

public final class ValueSerializerHolder {
    public ValueSerializerHolder() {
    }

    public final ic2 serializer() {
        return ValueSerializer.INSTANCE;
    }
}

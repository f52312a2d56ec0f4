/*
 * Gives out the shared ValueSerializer.INSTANCE instead of creating a serializer for each call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return ValueSerializer.INSTANCE;
    }

    public SerializerProvider() {
    }
}

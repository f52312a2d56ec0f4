// Static hand-ons to kotlinx's .nullable for the generated serializers' childSerializers (ComposeHelpers' are left out).
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class NullableSerializers {

    private NullableSerializers() {
    }

    /** The serializer that also reads and writes null. */
    public static <T> KSerializer<T> nullable(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /** The same serializer when it already takes null, else its nullable form. */
    public static <T> KSerializer<T> ensureDisplayable(KSerializer<T> serializer) {
        return serializer.getDescriptor().isNullable() ? serializer : BuiltinSerializersKt.getNullable(serializer);
    }

    /** ensureDisplayable for a MessageSerializer, seen again as one. */
    public static <T> MessageSerializer<T> ensureDisplayable(MessageSerializer<T> serializer) {
        return serializer.getDescriptor().isNullable() ? serializer : new MessageSerializer.Of<>(BuiltinSerializersKt.getNullable(serializer));
    }
}

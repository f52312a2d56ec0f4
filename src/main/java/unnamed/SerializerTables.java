// Shared tables of the generated serializers: the (empty) type-argument serializers of non-generic classes.
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerTables {
    public static final KSerializer[] typeArgumentSerializers = new KSerializer[0];

    private SerializerTables() {
    }
}

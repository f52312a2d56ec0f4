/*
 * Singleton key object whose serializer is obtained through a lazy holder set up in the static
 * block. Every SecretsKey equals every other one and all share one constant hash, so a second
 * instance still behaves like INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SecretsKey implements KeyMarker {
    public static final SecretsKey INSTANCE = new SecretsKey();
    public static final LazyHolder serializerLazy;

    static {
        ValueFactory valueFactory = new ValueFactory((byte) 7);
        serializerLazy = RuntimeUtils.lazy(LazyMode.PUBLICATION, valueFactory);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SecretsKey) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return 106192154;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    public final String toString() {
        return "SecretsKey";
    }
}

// The computer screen's navigation key: a stateless Destination (its serializer is ClassLookupProvider kind 25's object
// serializer, made on first request as SecretsKey's).
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ComputerKey implements KeyMarker {
    public static final ComputerKey INSTANCE = new ComputerKey();
    public static final LazyHolder serializerLazy = RuntimeUtils.lazy(LazyMode.PUBLICATION, new ClassLookupProvider((byte) 25));

    private ComputerKey() {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ComputerKey;
    }

    @Override
    public int hashCode() {
        return ComputerKey.class.getName().hashCode();
    }

    public KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public String toString() {
        return "ComputerKey";
    }
}

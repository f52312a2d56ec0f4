// kotlinx.serialization.KSerializer under R8's names: ic2 with b (deserialize), d (serialize), e (descriptor).
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The real KSerializer as R8 named it. The app's serializers implement b, d and e; the real members
 * hand on to them, with the format's decoder and encoder wrapped as jp0 and da1. A library
 * serializer is seen as an ic2 through {@link Of}.
 */
public interface ic2<T> extends KSerializer<T> {

    T b(jp0 decoder);

    void d(da1 encoder, T value);

    ll4 e();

    @Override
    default T deserialize(Decoder decoder) {
        return b(new jp0(decoder));
    }

    @Override
    default void serialize(Encoder encoder, T value) {
        d(new da1(encoder), value);
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return e();
    }

    /** A real serializer as an ic2. */
    class Of<T> implements ic2<T> {

        public final KSerializer<T> serializer;

        public Of(KSerializer<T> serializer) {
            this.serializer = serializer;
        }

        @Override public T b(jp0 decoder) { return serializer.deserialize(decoder.decoder); }
        @Override public void d(da1 encoder, T value) { serializer.serialize(encoder.encoder, value); }
        @Override public ll4 e() { return new ll4.Of(serializer.getDescriptor()); }
        @Override public T deserialize(Decoder decoder) { return serializer.deserialize(decoder); }
        @Override public void serialize(Encoder encoder, T value) { serializer.serialize(encoder, value); }
        @Override public SerialDescriptor getDescriptor() { return serializer.getDescriptor(); }
    }
}

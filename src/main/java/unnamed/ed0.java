// kotlinx.serialization.encoding.CompositeEncoder under R8's name ed0: wraps the format's structure encoder.
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.CompositeEncoder;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ed0 {

    public final CompositeEncoder encoder;

    public ed0(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    /** endStructure. */
    public void b(ll4 descriptor) {
        encoder.endStructure(descriptor);
    }

    /**
     * shouldEncodeElementDefault. R8 dropped the element index, which the formats here (Json and
     * the Bundle encoders) do not read, so element 0 is asked.
     */
    public boolean f(ll4 descriptor) {
        return encoder.shouldEncodeElementDefault(descriptor, 0);
    }

    /** encodeIntElement (R8 moved the descriptor last). */
    public void k(int index, int value, ll4 descriptor) {
        encoder.encodeIntElement(descriptor, index, value);
    }

    /** encodeStringElement. */
    public void q(ll4 descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    /** encodeSerializableElement. */
    public void u(ll4 descriptor, int index, ic2 serializer, Object value) {
        encoder.encodeSerializableElement(descriptor, index, (SerializationStrategy) serializer, value);
    }

    /** encodeNullableSerializableElement. */
    public void x(ll4 descriptor, int index, ic2 serializer, Object value) {
        encoder.encodeNullableSerializableElement(descriptor, index, (SerializationStrategy) serializer, value);
    }
}

// kotlinx.serialization.encoding.CompositeDecoder under R8's name dd0: wraps the format's structure decoder.
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class dd0 {

    public final CompositeDecoder decoder;

    public dd0(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    /** decodeElementIndex: the next element's index, or -1 at the end. */
    public int n(ll4 descriptor) {
        // Callers loop until this returns CompositeDecoder.DECODE_DONE and then call b. It can
        // also return UNKNOWN_NAME (-3) for a key the descriptor lacks.
        return decoder.decodeElementIndex(descriptor);
    }

    /** endStructure. */
    public void b(ll4 descriptor) {
        // Call only after that loop ends, with the descriptor that began the structure.
        decoder.endStructure(descriptor);
    }

    /** decodeIntElement. */
    public int A(ll4 descriptor, int index) {
        return decoder.decodeIntElement(descriptor, index);
    }

    /** decodeStringElement. */
    public String r(ll4 descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    /** decodeSerializableElement. */
    public Object z(ll4 descriptor, int index, ic2 serializer, Object previous) {
        // The ic2 is cast to DeserializationStrategy, so a serializer that is not one throws
        // ClassCastException. previous is the value decoded earlier for this index, or null.
        return decoder.decodeSerializableElement(descriptor, index, (DeserializationStrategy) serializer, previous);
    }

    /** decodeNullableSerializableElement. */
    public Object m(ll4 descriptor, int index, ic2 serializer, Object previous) {
        // Returns null when the input holds null at this index, without calling the serializer.
        return decoder.decodeNullableSerializableElement(descriptor, index, (DeserializationStrategy) serializer, previous);
    }
}

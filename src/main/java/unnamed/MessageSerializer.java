// kotlinx.serialization.KSerializer under the name the app's serializers give it.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The real KSerializer under the name MessageSerializer. A library serializer (final classes such as
 * StringSerializer or ObjectSerializer) is seen under this name through {@link Of}, which hands every
 * call on to it.
 */
public interface MessageSerializer<T> extends KSerializer<T> {

    /** A real serializer as a MessageSerializer. */
    class Of<T> implements MessageSerializer<T> {

        /** The real serializer. */
        public final KSerializer<T> serializer;

        public Of(KSerializer<T> serializer) {
            this.serializer = serializer;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return serializer.getDescriptor();
        }

        @Override
        public T deserialize(Decoder decoder) {
            return serializer.deserialize(decoder);
        }

        @Override
        public void serialize(Encoder encoder, T value) {
            serializer.serialize(encoder, value);
        }
    }
}

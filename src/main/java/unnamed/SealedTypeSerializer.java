// kotlinx.serialization.SealedClassSerializer (final): the serializer of a sealed base by its subclasses, as a MessageSerializer.
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

/**
 * A polymorphic serializer (so formats such as Json write the subclass's serial name as its discriminator) that
 * hands the subclass lookups and the descriptor on to the real SealedClassSerializer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SealedTypeSerializer extends AbstractPolymorphicSerializer implements MessageSerializer {

    private final SealedClassSerializer sealed;

    /** subclasses and serializers are matched by position. */
    public SealedTypeSerializer(String serialName, KClass baseClass, KClass[] subclasses,
            MessageSerializer[] serializers, Annotation[] classAnnotations) {
        this.sealed = new SealedClassSerializer(serialName, baseClass, subclasses, (KSerializer[]) serializers, classAnnotations);
    }

    @Override
    public KClass getBaseClass() {
        return sealed.getBaseClass();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return sealed.getDescriptor();
    }

    @Override
    public DeserializationStrategy findPolymorphicSerializerOrNull(CompositeDecoder decoder, String serialName) {
        return sealed.findPolymorphicSerializerOrNull(decoder, serialName);
    }

    @Override
    public SerializationStrategy findPolymorphicSerializerOrNull(Encoder encoder, Object value) {
        return sealed.findPolymorphicSerializerOrNull(encoder, value);
    }
}

// kotlinx.serialization.SealedClassSerializer (final): the serializer of a sealed base by its subclasses, as a MessageSerializer.
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SealedTypeSerializer extends MessageSerializer.Of {

    /** subclasses and serializers are matched by position. */
    public SealedTypeSerializer(String serialName, KClass baseClass, KClass[] subclasses,
            MessageSerializer[] serializers, Annotation[] classAnnotations) {
        super(new SealedClassSerializer(serialName, baseClass, subclasses, (KSerializer[]) serializers, classAnnotations));
    }
}

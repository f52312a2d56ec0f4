// kotlinx.serialization.internal.ObjectSerializer (final): the serializer of a Kotlin object, as a MessageSerializer.
package unnamed;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SingletonSerializer extends MessageSerializer.Of implements TypeSerializer {

    public SingletonSerializer(String serialName, Object instance, Annotation[] classAnnotations) {
        super(new ObjectSerializer(serialName, instance, classAnnotations));
    }
}

/*
 * Builds the serializer for a sealed result family from a serial name, a base class and four
 * subclasses. The subclasses are paired by position with four serializers, and the consumed case
 * is a singleton object encoded by its name alone.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;

public final class FlowResultSerializers {
    public static final FlowResultSerializers INSTANCE = new FlowResultSerializers();

    /**
     * Every call builds a new serializer. The class array and the serializer array must keep the
     * same length and order, because each entry is matched to the one at the same index.
     */
    public final MessageSerializer serializer() {
        return new SealedTypeSerializer(
                "dev.lokksmith.client.snapshot.Snapshot.FlowResult",
                Reflection.classOf(Request.class),
                new KClass[] {
                        Reflection.classOf(InitialResult.class),
                        Reflection.classOf(ConsumedResult.class),
                        Reflection.classOf(FlowResultError.class),
                        Reflection.classOf(TokenRequest.class)
                },
                new MessageSerializer[] {
                        InitialResultSerializer.INSTANCE,
                        new SingletonSerializer("dev.lokksmith.client.snapshot.Snapshot.FlowResult.Consumed",
                                ConsumedResult.INSTANCE, new Annotation[0]),
                        ErrorEventSerializer.INSTANCE,
                        TokenRequestSerializer.INSTANCE
                },
                new Annotation[0]
        );
    }
}

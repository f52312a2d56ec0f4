// The lazily made serializers of the models' fields (a Function0 whose selector picks the serializer).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * Makes a serializer when the lazy value that holds it is first read. Selector 8: AnswerItemRequest's
 * selected list (a list of strings); 9, 10, 11: AnswerRequest's answers (AnswerItemRequests), keep
 * (run policies by field id) and secrets (strings by field id); 12: QuestionAnswered's answers (JSON
 * values by question). (Selector 19, HomeDestination's object serializer, comes with
 * HomeDestination, which is not in the build yet.)
 */
public final class SerializerFactory implements Function0<Object> {

    public final byte selector;

    public SerializerFactory(byte selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        switch (selector) {
            case 8:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 9:
                return new ArrayListSerializer<>(AnswerItemRequestSerializer.INSTANCE);
            case 10:
                return new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, RunPolicy.Companion.serializer());
            case 11:
                return new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 12:
                return new MessageSerializer.Of<>(new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE));
            default:
                throw new IllegalStateException("unknown serializer " + selector);
        }
    }
}

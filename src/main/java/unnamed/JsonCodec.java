// A kotlinx.serialization.json.Json (a sealed class, so wrapped) as the app's StringCodec.
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Every StringCodec call is passed unchanged to the wrapped Json, so its configuration and
 * serializers module alone decide how text is encoded and decoded.
 */
public final class JsonCodec implements StringCodec {

    /** The real Json. */
    public final Json json;

    public JsonCodec(Json json) {
        this.json = json;
    }

    @Override
    public SerializersModule getSerializersModule() {
        return json.getSerializersModule();
    }

    @Override
    public <T> String encodeToString(SerializationStrategy<? super T> serializer, T value) {
        return json.encodeToString(serializer, value);
    }

    @Override
    public <T> T decodeFromString(DeserializationStrategy<? extends T> deserializer, String string) {
        // Nothing is caught here, so a SerializationException for input that doesn't fit the
        // deserializer reaches the caller.
        return json.decodeFromString(deserializer, string);
    }
}

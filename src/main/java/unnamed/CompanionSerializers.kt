// The serializers that the leftover companions hand out (ActionSerializerProvider, ResultSerializerProvider, SerializerHolder, PlaceholderSerializerHolder, SerializerProvider/ValueSerializerHolder, ModelCompanion).
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/*
 * The models these companions belonged to are not in the sources and nothing reads them, so their
 * shape is unknown: each serializer reads and writes the JSON value as it comes.
 */

object ActionSerializer : MessageSerializer<JsonElement> by MessageSerializer.Of(JsonElement.serializer())

object ResultSerializer : MessageSerializer<JsonElement> by MessageSerializer.Of(JsonElement.serializer())

object PayloadSerializer : MessageSerializer<JsonElement> by MessageSerializer.Of(JsonElement.serializer())

object PlaceholderSerializer : KSerializer<JsonElement> by JsonElement.serializer()

object ValueSerializer : ic2<JsonElement> by ic2.Of(JsonElement.serializer())

/** ModelSerializer.INSTANCE: a generated serializer without child serializers of its own. */
object ModelValueSerializer : ModelSerializer<JsonElement>, KSerializer<JsonElement> by JsonElement.serializer() {
    override fun childSerializers(): Array<KSerializer<*>> = emptyArray()
}

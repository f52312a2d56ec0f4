// The serializer of any JSON element (JsonElement.serializer()), as JsonElementDeserializer.instance.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

object JsonElementDeserializer {
    @JvmField
    val instance: KSerializer<JsonElement> = JsonElement.serializer()
}

// The serializers that ValueFactory's kinds make: contextual and list serializers, a Bundle's, and the element serializers.
package unnamed

import android.os.Bundle
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlin.reflect.KClass

/** A contextual serializer of the class, falling back to the given serializer (ContextualSerializer). */
class ClassSerializer<T : Any>(type: KClass<T>, fallback: KSerializer<T>) :
    KSerializer<T> by ContextualSerializer(type, fallback, emptyArray())

/** A list of the element serializer's values (ListSerializer); selector 0 is the only kind made. */
class ElementListSerializer<E>(element: KSerializer<E>, private val selector: Byte) :
    KSerializer<List<E>> by ListSerializer(element)

/** A Bundle as a map of its keys to the text of their values (decoded back as string values). */
object BundleValueSerializer : KSerializer<Bundle> {
    private val map = MapSerializer(String.serializer(), String.serializer())
    override val descriptor: SerialDescriptor = SerialDescriptor("android.os.Bundle", map.descriptor)

    @Suppress("DEPRECATION")
    override fun serialize(encoder: Encoder, value: Bundle) =
        encoder.encodeSerializableValue(map, value.keySet().associateWith { value.get(it).toString() })

    override fun deserialize(decoder: Decoder): Bundle =
        Bundle().apply { decoder.decodeSerializableValue(map).forEach { (k, v) -> putString(k, v) } }
}

/** An entry element whose model nothing reads: kept as its JSON object. */
object EntrySerializer : KSerializer<JsonObject> by JsonObject.serializer()

/** A record element whose model nothing reads: kept as its JSON object. */
object RecordSerializer : KSerializer<JsonObject> by JsonObject.serializer()

/** An item element whose model nothing reads: kept as its JSON object. */
object ItemSerializer : KSerializer<JsonObject> by JsonObject.serializer()

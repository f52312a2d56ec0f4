// MemoryKey's serializer (the memory screen's navigation key): {projectId: String?}, the field required.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object MemoryKeySerializer : KSerializer<MemoryKey> {
    /**
     * The serializer for a nullable String, shared by the descriptor, the encoder and the decoder,
     * so projectId is written and read with null allowed.
     */
    private val projectId = String.serializer().nullable

    /**
     * The single element sits at index 0, and both serialize and deserialize rely on that index.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("MemoryKey") {
        element("projectId", projectId.descriptor)
    }

    override fun serialize(encoder: Encoder, value: MemoryKey) {
        encoder.encodeStructure(descriptor) {
            // Element 0 is written every time, including when projectId is null.
            encodeNullableSerializableElement(descriptor, 0, projectId, value.projectId)
        }
    }

    override fun deserialize(decoder: Decoder): MemoryKey = decoder.decodeStructure(descriptor) {
        // seen is a bit mask: bit 1 is set once projectId has been read, and it goes to MemoryKey
        // with the value.
        var seen = 0
        var id: String? = null
        while (true) {
            // For example, {"projectId":"p1"} gives index 0, so id is "p1" and seen is 1, and then
            // DECODE_DONE gives MemoryKey("p1", 1); {} gives MemoryKey(null, 0).
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { id = decodeNullableSerializableElement(descriptor, 0, projectId); seen = seen or 1 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        MemoryKey(id, seen)
    }
}

/** MemoryKey.Companion: hands out [MemoryKeySerializer]. */
class MemoryKeyCompanion {
    fun serializer(): KSerializer<MemoryKey> = MemoryKeySerializer
}

// The serializers of the Java request models MissingToolLabel {tool} and ChoiceRequest {modelChoice}, and their companions (serializer()).
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** MissingToolLabel.Companion: serializer() is what kotlinx's lookup calls on a Java model. */
class ToolLabelCompanion {
    /**
     * Returns the same serializer object on every call.
     */
    fun serializer(): KSerializer<MissingToolLabel> = MissingToolLabelSerializer
}

/** {"tool": "..."}. */
object MissingToolLabelSerializer : KSerializer<MissingToolLabel> {
    /**
     * The single element "tool" has index 0, the index that serialize and deserialize both use.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("MissingToolLabel") { element<String>("tool") }

    override fun serialize(encoder: Encoder, value: MissingToolLabel) =
        encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, value.tool) }

    /**
     * Keys may come in any order, so the loop reads indices until DECODE_DONE and throws on any
     * index other than 0.
     */
    override fun deserialize(decoder: Decoder): MissingToolLabel = decoder.decodeStructure(descriptor) {
        var tool: String? = null
        // Bit 1 is set only when "tool" was read: {"tool":"x"} gives "x" and 1, and {} gives null
        // and 0.
        var seen = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // A repeated key overwrites the earlier value, and seen stays 1.
                0 -> { tool = decodeStringElement(descriptor, 0); seen = seen or 1 }
                else -> throw kotlinx.serialization.SerializationException("Unknown index $index")
            }
        }
        // The raw value and the seen bit both go to the constructor, which handles a missing tool.
        MissingToolLabel(tool, seen)
    }
}

/** ChoiceRequest.Companion. */
class ChoiceRequestCompanion {
    fun serializer(): KSerializer<ChoiceRequest> = ChoiceRequestSerializer
}

/** {"modelChoice": "..."}. */
object ChoiceRequestSerializer : KSerializer<ChoiceRequest> {
    /**
     * The JSON key is "modelChoice" at index 0, the index that both directions use.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ChoiceRequest") { element<String>("modelChoice") }

    override fun serialize(encoder: Encoder, value: ChoiceRequest) =
        encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, value.modelChoice) }

    /**
     * This loop works like the MissingToolLabel one: any order, DECODE_DONE ends it, and any other
     * index throws.
     */
    override fun deserialize(decoder: Decoder): ChoiceRequest = decoder.decodeStructure(descriptor) {
        var choice: String? = null
        var seen = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { choice = decodeStringElement(descriptor, 0); seen = seen or 1 }
                else -> throw kotlinx.serialization.SerializationException("Unknown index $index")
            }
        }
        // A missing "modelChoice" reaches the constructor as null with seen 0.
        ChoiceRequest(choice, seen)
    }
}

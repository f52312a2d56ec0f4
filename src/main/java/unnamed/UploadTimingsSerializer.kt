// UploadTimings' serializer (UploadTimingsCompanion hands it out): its values are fixed, so it is written as an empty object and read back as the fixed instance.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UploadTimingsSerializer : MessageSerializer<UploadTimings> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("UploadTimings")

    override fun serialize(encoder: Encoder, value: UploadTimings) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UploadTimings {
        val input = decoder.beginStructure(descriptor)
        // The descriptor has no elements; any index other than the end is unknown.
        val index = input.decodeElementIndex(descriptor)
        if (index != CompositeDecoder.DECODE_DONE) throw kotlinx.serialization.SerializationException("Unexpected index $index")
        input.endStructure(descriptor)
        return UploadTimings()
    }
}

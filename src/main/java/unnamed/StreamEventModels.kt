// The data of the stream's file.published event (FileData: the published file) and the urgent input model (MessageUrgent).
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

/** What file.published carries (FileData is the one kind). */
interface FilePublishedPayload

/** file.published's data: {file: {id, name, type, size, uri}}. */
@Serializable
data class FileData(@JvmField val file: PublishedFile) : FilePublishedPayload

/** A file the turn published: id, name, media type, size and its address. */
@Serializable
data class PublishedFile(
    @JvmField val id: String = "",
    @JvmField val name: String = "",
    @JvmField val type: String = "",
    @JvmField val size: Long = 0,
    @JvmField val uri: String? = null,
)

/** FileData's serializer, for the event's payload. */
object FileDataSerializer : KSerializer<FilePublishedPayload> {
    override val descriptor = FileData.serializer().descriptor

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: FilePublishedPayload) =
        FileData.serializer().serialize(encoder, value as FileData)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FilePublishedPayload = FileData.serializer().deserialize(decoder)
}

/**
 * An urgent message for a running turn (com.zalsano.shared.agent.models.MessageUrgent): its id,
 * its parts and the step it arrives at. All three are required; mask bit i marks element i seen.
 */
class MessageUrgent(mask: Int, id: String?, parts: List<*>?, @JvmField val step: Int) {
    init {
        if (mask and 0x7 != 0x7) OffsetUtils.throwMissingFields(mask, 0x7, MessageUrgentSerializer.INSTANCE.descriptor)
    }

    @JvmField val id: String = id!!
    @JvmField val parts: List<*> = parts!!

    companion object {
        /** The element serializers made on first use; slot 1 is the parts list. */
        @JvmField
        val lazies: Array<LazyValue?> = arrayOf(null, LazyValue(kotlin.LazyThreadSafetyMode.PUBLICATION) { ListSerializer(JsonElement.serializer()) }, null)
    }
}

/** A part the storage took: its ETag and number. */
@Serializable
data class UploadedPart(@JvmField val etag: String, @JvmField val number: Int)

/**
 * POST /files/uploads/{id}/complete's body (com.zalsano.shared.bff.models.UploadPartsCompleteRequest):
 * the uploaded parts, required (mask bit 1).
 */
class UploadPartsCompleteRequest(mask: Int, parts: List<*>?) {
    constructor(parts: List<UploadedPart>) : this(1, parts)

    init {
        if (mask and 1 != 1) OffsetUtils.throwMissingFields(mask, 1, UploadPartsCompleteRequestSerializer.INSTANCE.descriptor)
    }

    @JvmField val parts: List<*> = parts!!

    companion object {
        /** The element serializers made on first use: the parts list. */
        @JvmField
        val lazySerializers: Array<LazyValue> = arrayOf(LazyValue(kotlin.LazyThreadSafetyMode.PUBLICATION) { MessageSerializer.Of(ListSerializer(UploadedPart.serializer())) })

        fun serializer(): KSerializer<UploadPartsCompleteRequest> =
            @Suppress("UNCHECKED_CAST") (UploadPartsCompleteRequestSerializer.INSTANCE as KSerializer<UploadPartsCompleteRequest>)
    }
}

// Serializers and companions of the Java models ComputerUsage, FileInfo, StepRestartedEvent and BffErrorBody (each Java model's constructor takes the seen-fields mask).
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * A class serializer over named elements: decoding collects the values and the mask of the
 * elements seen (bit i for element i) and hands them to [create]; encoding writes the non-null
 * values of [values].
 */
abstract class MaskedModelSerializer<T>(serialName: String, private val elements: List<Pair<String, KSerializer<*>>>) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName) {
        elements.forEach { (name, serializer) -> element(name, serializer.descriptor, isOptional = true) }
    }

    /** The descriptor, as the Java models call it. */
    fun descriptor(): SerialDescriptor = descriptor

    protected abstract fun create(mask: Int, values: Array<Any?>): T

    protected abstract fun values(value: T): Array<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        val values = arrayOfNulls<Any?>(elements.size)
        var mask = 0
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            values[index] = decodeSerializableElement(descriptor, index, (elements[index].second as KSerializer<Any>).nullable)
            mask = mask or (1 shl index)
        }
        create(mask, values)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {
        values(value).forEachIndexed { index, v ->
            if (v != null) encodeSerializableElement(descriptor, index, elements[index].second as KSerializer<Any>, v)
        }
    }
}

/** ComputerUsage.Companion. */
class ComputerUsageCompanion {
    fun serializer(): KSerializer<ComputerUsage> = ComputerUsageSerializer
}

/** {amountMicros, minutes}. */
object ComputerUsageSerializer : MaskedModelSerializer<ComputerUsage>("ComputerUsage",
    listOf("amountMicros" to Long.serializer(), "minutes" to Long.serializer())) {
    override fun create(mask: Int, values: Array<Any?>) = ComputerUsage(mask, values[0] as Long? ?: 0L, values[1] as Long? ?: 0L)

    override fun values(value: ComputerUsage): Array<Any?> = arrayOf(value.amountMicros, value.minutes)
}

/** A part of a message that a file makes (FileInfo). */
interface RawPart

/** FileInfo.Companion. */
class FileInfoCompanion {
    fun serializer(): KSerializer<FileInfo> = FileInfoSerializer
}

/** {fileId, mediaType, name, path, size}. */
object FileInfoSerializer : MaskedModelSerializer<FileInfo>("FileInfo", listOf("fileId" to String.serializer(),
    "mediaType" to String.serializer(), "name" to String.serializer(), "path" to String.serializer(), "size" to Long.serializer())) {
    override fun create(mask: Int, values: Array<Any?>) =
        FileInfo(mask, values[0] as String?, values[1] as String?, values[2] as String?, values[3] as String?, values[4] as Long? ?: 0L)

    override fun values(value: FileInfo): Array<Any?> = arrayOf(value.fileId, value.mediaType, value.name, value.path, value.size)
}

/** The data of a step.restarted event: the step that starts again. */
@kotlinx.serialization.Serializable
data class StepRestartData(@JvmField val step: Int = 0)

/** StepRestartedEvent.Companion. */
class StepRestartedEventCompanion {
    fun serializer(): KSerializer<StepRestartedEvent> = StepRestartedEventSerializer
}

/** {v, turnId, data}. */
object StepRestartedEventSerializer : MaskedModelSerializer<StepRestartedEvent>("StepRestartedEvent",
    listOf("v" to Int.serializer(), "turnId" to String.serializer(), "data" to StepRestartData.serializer())) {
    override fun create(mask: Int, values: Array<Any?>) =
        StepRestartedEvent(mask, values[0] as Int? ?: 0, values[1] as String?, values[2] as StepRestartData?)

    override fun values(value: StepRestartedEvent): Array<Any?> = arrayOf(value.version, value.turnId, value.data)
}

/** The merged serializer lambda; selector 23 is BffErrorBody's transVars (a map of strings). */
class SerializerLambda(private val selector: Byte) : () -> Any? {
    override fun invoke(): Any? = MapSerializer(String.serializer(), String.serializer())
}

/** BffErrorBody.Companion. */
class BffErrorBodyCompanion {
    fun serializer(): KSerializer<BffErrorBody> = ErrorBodySerializer
}

/** {code, message, grpcStatus?, grpcKey?, transVars?}. */
object ErrorBodySerializer : MaskedModelSerializer<BffErrorBody>("BffErrorBody", listOf("code" to String.serializer(),
    "message" to String.serializer(), "grpcStatus" to String.serializer(), "grpcKey" to String.serializer(),
    "transVars" to MapSerializer(String.serializer(), String.serializer()))) {
    override fun create(mask: Int, values: Array<Any?>) =
        BffErrorBody(mask, values[0] as String?, values[1] as String?, values[2] as String?, values[3] as String?, values[4] as Map<*, *>?)

    override fun values(value: BffErrorBody): Array<Any?> = arrayOf(value.code, value.message, value.grpcStatus, value.grpcKey, value.transVars)
}

/** AnswerItemRequest.Companion. */
class AnswerItemRequestCompanion {
    fun serializer(): KSerializer<AnswerItemRequest> = AnswerItemRequestSerializer
}

/** One answered question: {customAnswer?, header, selected?}. */
object AnswerItemRequestSerializer : MaskedModelSerializer<AnswerItemRequest>("AnswerItemRequest", listOf(
    "customAnswer" to String.serializer(), "header" to String.serializer(), "selected" to ListSerializer(String.serializer()))) {
    override fun create(mask: Int, values: Array<Any?>) = AnswerItemRequest(mask, values[0] as String?, values[1] as String?, values[2] as List<*>?)

    override fun values(value: AnswerItemRequest): Array<Any?> = arrayOf(value.customAnswer, value.header, value.selected)
}

/** A tool's output as the service sends it (any JSON). */
@Serializable(with = ToolContentSerializer::class)
data class ToolContent(val json: JsonElement)

/** ToolContent as its plain JSON. */
object ToolContentSerializer : KSerializer<ToolContent> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ToolContent) = encoder.encodeSerializableValue(JsonElement.serializer(), value.json)

    override fun deserialize(decoder: Decoder): ToolContent = ToolContent(decoder.decodeSerializableValue(JsonElement.serializer()))
}

/** ToolFinished.Companion. */
class ToolFinishedCompanion {
    fun serializer(): KSerializer<ToolFinished> = ToolFinishedSerializer
}

/** A finished tool call: {callId, name, content?, error?, step?}. */
object ToolFinishedSerializer : MaskedModelSerializer<ToolFinished>("ToolFinished", listOf("callId" to String.serializer(),
    "name" to String.serializer(), "content" to ToolContentSerializer, "error" to Boolean.serializer(), "step" to Int.serializer())) {
    override fun create(mask: Int, values: Array<Any?>) =
        ToolFinished(mask, values[0] as String?, values[1] as String?, values[2] as ToolContent?, values[3] as Boolean?, values[4] as Int?)

    override fun values(value: ToolFinished): Array<Any?> = arrayOf(value.callId, value.name, value.content, value.error, value.step)
}

// BodyTransformer's pieces (ktor's JSON streaming of a Flow body as an array and of a Sequence result): the
// channels, the array's framing bytes per charset, the element writer and the element-wise decoding.
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import io.ktor.utils.io.writeFully
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.decodeToSequence

/** The channel a body is read from. */
typealias ByteReadSource = ByteReadChannel

/** The channel a body is written to. */
typealias ByteWriteTarget = ByteWriteChannel

/** A Flow body: its elements are written as one JSON array. */
typealias ElementFlow = Flow<Any?>

/** The serializer of a Flow body's elements. */
typealias ElementSerializer = KSerializer<Any?>

/** The one charset a Sequence result is decoded from. */
object CharsetDefaults {
    @JvmField val DEFAULT: Charset = Charsets.UTF_8
}

/** A JSON array's framing in one charset: "[" before the elements, "," between, "]" after. */
class ArrayFraming(charset: Charset) {
    val inputBytes: ByteArray = "[".toByteArray(charset)
    val separatorBytes: ByteArray = ",".toByteArray(charset)
    val outputBytes: ByteArray = "]".toByteArray(charset)
}

/** ByteWriteChannel.writeFully over the first [length] bytes. */
object ByteWrites {
    suspend fun writeFully(target: ByteWriteTarget, bytes: ByteArray, length: Int) = target.writeFully(bytes, 0, length)
}

/** Writes each element of a Flow body as JSON, after a separator from the second on, flushing each. */
class ElementWriter(
    private val target: ByteWriteTarget,
    private val framing: ArrayFraming,
    private val transformer: BodyTransformer,
    private val serializer: ElementSerializer,
    private val charset: Charset,
) : FlowCollector<Any?> {
    private var index = 0

    override suspend fun emit(value: Any?) {
        if (index++ > 0) ByteWrites.writeFully(target, framing.separatorBytes, framing.separatorBytes.size)
        val bytes = transformer.client.json.encodeToString(serializer, value).toByteArray(charset)
        ByteWrites.writeFully(target, bytes, bytes.size)
        target.flush()
    }
}

/** A Sequence<E> result: the JSON array in [content], its elements decoded one at a time as read. */
fun decodeJsonSequence(codec: JsonCodec, content: ByteReadSource, typeInfo: TypeInfo): Sequence<Any?> {
    val serializer = resolveSerializer(codec.json.serializersModule, streamElementType(typeInfo))
    return codec.json.decodeToSequence(content.toInputStream(), serializer)
}

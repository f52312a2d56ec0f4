// The server's answer to an urgent message posted into a running turn: its id and whether it reached the turn.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** SENT: the turn took the message in; any other status the server gives reads as OTHER (the caller resyncs). */
@Serializable(with = MessageStatus.Serializer::class)
enum class MessageStatus {
    SENT, OTHER;

    object Serializer : KSerializer<MessageStatus> {
        override val descriptor = PrimitiveSerialDescriptor("MessageStatus", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): MessageStatus =
            if (decoder.decodeString() == "SENT") SENT else OTHER

        override fun serialize(encoder: Encoder, value: MessageStatus) = encoder.encodeString(value.name)
    }
}

@Serializable
data class MessageBody(val id: String, val status: MessageStatus)

// What ApiErrors makes of a failed call for the user (by status, the body's reason, restrictedUntil and warning), and the request that failed.
package unnamed

import kotlin.time.toKotlinDuration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/** The request whose 409 is mapped: each source has its own conflict. */
enum class RequestSource { MESSAGE, EDIT, ANSWER }

/** 409 for a request of the first source. */
object FirstSourceConflict : ApiError

/** 409 for a request of the second source. */
object SecondSourceConflict : ApiError

/** 409 for an answer. */
object ThirdSourceConflict : ApiError

/** 402. */
object PaymentRequired : ApiError

/** 403 with reason blocked: the account is blocked. */
object Blocked : ApiError

/** 429 with reason restricted: restricted until the time given, or with no end given. */
class Restricted(val info: RestrictionInfo) : ApiError

class RestrictionInfo(val until: Timestamp?)

/** 422 with reason moderation; warning tells whether it was a warning only. */
class ModerationRejected(val warning: Boolean) : ApiError

/** 400 or 413 with one of the limit reasons (unknown, too_many, too_large, quota_exceeded). */
class LimitExceeded(val reason: String) : ApiError

/** 503 with reason moderation_unavailable. */
object ModerationUnavailable : ApiError

/** Any other 503. */
object ServiceUnavailable : ApiError

/** Everything else. */
object GenericError : ApiError

/** An instant: seconds since the epoch and the nanoseconds within the second. */
class Timestamp(val epochSeconds: Long, val nanos: Int) : Comparable<Timestamp> {
    override fun compareTo(other: Timestamp): Int =
        if (epochSeconds != other.epochSeconds) epochSeconds.compareTo(other.epochSeconds) else nanos.compareTo(other.nanos)

    fun compareWith(other: Timestamp): Int = compareTo(other)

    override fun equals(other: Any?): Boolean = other is Timestamp && compareTo(other) == 0

    override fun hashCode(): Int = (epochSeconds xor (epochSeconds ushr 32)).toInt() * 31 + nanos

    /** The time from [other] to this one. */
    operator fun minus(other: Timestamp): kotlin.time.Duration =
        java.time.Duration.ofSeconds(epochSeconds - other.epochSeconds, (nanos - other.nanos).toLong()).toKotlinDuration()

    /** Milliseconds since the epoch. */
    fun toEpochMilliseconds(): Long = epochSeconds * 1000 + nanos / 1_000_000

    /** Milliseconds since the epoch, under the name the transcript's Java calls. */
    fun c(): Long = toEpochMilliseconds()

    /** ISO-8601, as the API writes times. */
    override fun toString(): String = java.time.Instant.ofEpochSecond(epochSeconds, nanos.toLong()).toString()

    companion object {
        @JvmField
        val DEFAULT = Timestamp(0, 0)

        @JvmField
        val MIN = Timestamp(-31557014167219200L, 0)

        @JvmField
        val MAX = Timestamp(31556889864403199L, 999_999_999)

        /** An ISO-8601 time such as 2026-01-02T03:04:05Z. */
        @JvmStatic
        fun parse(text: String): Timestamp = java.time.OffsetDateTime.parse(text).toInstant().let { Timestamp(it.epochSecond, it.nano) }
    }
}

/** A Timestamp as its ISO-8601 text. */
object TimestampSerializer : KSerializer<Timestamp> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("unnamed.Timestamp", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Timestamp = Timestamp.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Timestamp) = encoder.encodeString(value.toString())
}

/** A JSON value (kotlinx.serialization.json.JsonElement). */
typealias JsonNode = JsonElement

/** kotlinx.serialization.json's element helpers as static calls. */
object JsonNodes {
    /** Read before a primitive's content is taken; not used otherwise. */
    @JvmField
    val literalDescriptor: InlineDescriptor? = null

    @JvmStatic
    fun booleanOrNull(value: JsonPrimitive): Boolean? = value.booleanOrNull

    @JvmStatic
    fun throwTypeMismatch(element: JsonElement, expected: String): Nothing =
        throw IllegalArgumentException("Element ${element::class} is not a $expected")
}

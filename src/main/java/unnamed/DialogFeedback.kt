// A dialog's rating as the server keeps it (stars, reasons, comment) and the reasons a user can give.
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each reason is written and read by its lowercase serial name, so a constant can be renamed
 * without changing the stored form.
 */
@Serializable
enum class FeedbackReason {
    @SerialName("wrong") WRONG,
    @SerialName("not_done") NOT_DONE,
    @SerialName("ignored_instructions") IGNORED_INSTRUCTIONS,
    @SerialName("too_slow") TOO_SLOW,
    @SerialName("too_expensive") TOO_EXPENSIVE,
    @SerialName("other") OTHER,
}

@Serializable
class DialogRatingDto(
    @JvmField val rating: Int,
    @JvmField val reasons: List<FeedbackReason> = emptyList(),
    @JvmField val comment: String? = null,
) {
    /**
     * Two ratings are equal only when all three fields match, and the reasons must also be in the
     * same order.
     */
    override fun equals(other: Any?): Boolean =
        other is DialogRatingDto && rating == other.rating && reasons == other.reasons && comment == other.comment

    /**
     * For example, rating 5 with no reasons (an empty list hashes to 1) and no comment gives
     * (5*31+1)*31+0 = 4836.
     */
    override fun hashCode(): Int = (rating * 31 + reasons.hashCode()) * 31 + (comment?.hashCode() ?: 0)

    override fun toString(): String = "DialogRatingDto(rating=$rating, reasons=$reasons, comment=$comment)"
}

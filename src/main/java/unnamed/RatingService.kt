// A dialog's rating (stars, reasons, comment) sent to the server: the dialog's own, or one answer's.
package unnamed

class RatingService(private val api: DialogApi) {

    /** Sends [rating] for the dialog, or for its answer [messageId] where one is given. */
    suspend fun submitRating(dialogId: String, messageId: String?, rating: DialogRatingDto, spec: RequestSpec): ApiResult<Unit> =
        api.rate(dialogId, messageId, rating, spec)
}

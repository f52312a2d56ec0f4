// R8-merged error statics: yx3.b(error, source, now) is what the failed request means for the user (ApiErrors.mapThrowable).
package unnamed

object yx3 {
    @JvmStatic
    fun b(error: Throwable, source: RequestSource, now: Timestamp): ApiError = ApiErrors.mapThrowable(error, source, now)
}

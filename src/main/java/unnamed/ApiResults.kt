// The failures that the repository's request functions return: an HTTP status with its body, or the exception that stopped the call.
package unnamed

/** A failed call of the repository; error is what went wrong (an HttpError or a wrapped exception). */
data class ApiFailure(val error: Any)

/** A non-success status: its description, its code, and the body unless it was blank. */
data class HttpError(val message: String, val code: Int, val body: String?)

/** A UI-state call's non-success status: its description, its code, and the body unless it was blank. */
data class UiStateHttpError(val message: String, val code: Int, val details: String?)

/** What a page-data call failed with. */
sealed class PageDataError {
    data class HttpError(val message: String, val code: Int, val body: String?) : PageDataError()

    data class NetworkError(val cause: Throwable) : PageDataError()

    data class ClientError(val cause: Throwable) : PageDataError()

    data class Unexpected(val cause: Throwable) : PageDataError()
}

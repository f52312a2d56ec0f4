// The failures that the repository's request functions return, under their other names: ApiResult.Failure, and
// ErrorInfo (a status with its body) or the other kinds of ApiError.
package unnamed

/** A failed call of the repository. */
typealias ApiFailure = ApiResult.Failure

/** A non-success status: its description, its code, and the body unless it was blank. */
typealias HttpError = ErrorInfo

/** A UI-state call's non-success status. */
typealias UiStateHttpError = ErrorInfo

/** What a page-data call failed with. */
typealias PageDataError = ApiError

// The kinds of error the app reports: a failed or cancelled tool call, a computer listing with too many or too
// large files, an answer that could not be read, and any other failure.
package unnamed

enum class ErrorKind { FAILED, CANCELLED, TOO_MANY, TOO_LARGE, UNREADABLE_ANSWER, Generic }

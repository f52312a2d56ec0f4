// A token request that failed: code 1 for transport and decode failures, 2 for a response malformed by content.
package unnamed

open class TokenRequestException(
    message: String?,
    cause: Throwable?,
    @JvmField val code: Int,
    /** The HTTP status of the response, 0 where there was none. */
    @JvmField val status: Int = 0,
) : Exception(message, cause) {

    constructor(cause: Throwable?, code: Int) : this(null, cause, code)
}

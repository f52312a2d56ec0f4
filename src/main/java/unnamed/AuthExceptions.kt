// The sign-in client's failures: an OAuth error the provider returned, a token endpoint's error response, a claim
// out of its time window, a session that needs a new sign-in, and a snapshot that can't be decrypted.
package unnamed

/** An OAuth error from the provider's redirect: error, error_description, error_uri. */
class OAuthException(error: String, description: String?, uri: String?, cause: Throwable?) :
    Exception(if (description != null) "$error: $description" else error, cause) {

    /** The error's fields; code() is the error code. */
    class Details(val error: String, val description: String?, val uri: String?) {
        fun code(): String = error
    }

    val details = Details(error, description, uri)
}

/** A token (its exp, iat or auth_time claim) outside the time it is valid in. */
class TemporalValidationException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** The token endpoint's error response: error, error_description, error_uri and the HTTP status. */
class TokenErrorException(
    @JvmField val error: String,
    @JvmField val description: String?,
    @JvmField val uri: String?,
    status: Int,
) : TokenRequestException(if (description != null) "$error: $description" else error, null, 2, status)

/** The OAuth error codes the app checks. */
object ErrorCodes {
    /** The refresh token (or code) was refused: the user must sign in again. */
    const val invalidGrant = "invalid_grant"
}

/** No usable session: the user must sign in (again); cause is the refused refresh, if any. */
class AuthRequiredException(cause: Throwable?) : Exception("sign-in required", cause)

/** The stored session was refused by the provider and is cleared. */
class InvalidSessionException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** A value that can't be encrypted or decrypted with the current key. */
open class CipherException(message: String?, cause: Throwable?) : Exception(message, cause)

/** A stored snapshot that can't be decrypted with the current key. */
class SnapshotDecryptionException(message: String, cause: Throwable) : CipherException(message, cause)

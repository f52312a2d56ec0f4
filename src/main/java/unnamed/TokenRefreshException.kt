// A token refresh that failed: what stopped it, and a code (1: the token exchange itself failed).
package unnamed

class TokenRefreshException(cause: Throwable?, @JvmField val code: Int) : Exception(cause)

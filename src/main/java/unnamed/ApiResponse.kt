// The repository's result (ApiResult) under the name its coroutine callers use, and unwrap() on it.
package unnamed

typealias ApiResponse<T> = ApiResult<T>

/** The value; a failure throws what it failed with. */
fun <T> ApiResult<T>.unwrap(): T = getOrThrow()

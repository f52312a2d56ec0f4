// R8-merged static holder: a request run and its ApiResult unwrapped (a failure throws LoadException).
package unnamed

object RequestCalls {
    @JvmStatic
    suspend fun perform(executor: suspend () -> ApiResult<*>): Any? = ResultUtils.runRequest(executor)
}

// R8-merged static holder: kotlin.ResultKt.throwOnFailure and kotlin.text's trimMargin; for the files and
// spend screens: a request run and unwrapped (runRequest, unwrap) and the spend report's line items.
package unnamed

object ResultUtils {

    @JvmStatic
    fun throwOnFailure(result: Any?) {
        // kotlin.Result.Failure is internal to the stdlib: its field is read by name.
        if (result != null && result.javaClass.name == "kotlin.Result\$Failure") {
            throw result.javaClass.getField("exception").get(result) as Throwable
        }
    }

    /** trimMargin() with the default margin prefix "|". */
    @JvmStatic
    fun trimMargin(text: String): String = text.trimMargin("|")

    /**
     * Runs [call] and gives its ApiResult's value. Any failure throws a LoadException: an HTTP status
     * with its body, any other failure (the connection, the answer unread) as status 0 with it as the cause.
     */
    suspend fun runRequest(call: suspend () -> ApiResult<*>): Any? = when (val result = call()) {
        is Success -> result.value
        is ApiResult.Failure -> {
            val error = result.error
            if (error is ErrorInfo) throw LoadException(error)
            val cause = error.asThrowable()
            throw LoadException(ErrorInfo(cause.toString(), 0, null)).apply { initCause(cause) }
        }
    }

    /** The value of [result]; a failure throws (LoadException for an HTTP status). */
    @JvmStatic
    fun <T> unwrap(result: ApiResult<T>): T = result.getOrThrow()

    /** The value of a call typed by another of ApiResult's names. */
    @JvmStatic
    fun unwrap(result: Any?): Any? = (result as ApiResult<*>).getOrThrow()

    /** The spend report's lines: each day, category and budget, in that order. */
    @JvmStatic
    fun buildLineItems(items: List<SpendDay>, categories: List<SpendCategory>, budgets: List<SpendBudget>): List<SpendLine> =
        items.map { SpendLine.Day(it) } + categories.map { SpendLine.Category(it) } + budgets.map { SpendLine.Budget(it) }
}

// The result of a repository call (Success or Failure) and what a failed call failed with, under the names the repository's pieces use.
package unnamed

import java.io.IOException

/**
 * What a PageRepository call gives: Success with the decoded body, or Failure with an [ErrorInfo]
 * (a non-success status), an [IoError], a [ParseError] (the body could not be converted) or an
 * [UnexpectedError]. The other result names of the repository are this type.
 */
sealed class ApiResult<out T> : RepoResult<T>, SiteNewsResult<T>, AgentResult<T>, DataOutcome<T>, RepositoryResult<T>,
    ResultResponse<T>, Result<T>, PageResult<T>, PresignResult, PricesResult {

    data class Failure(val error: Any) : ApiResult<Nothing>()

    /** The value of a Success; a Failure throws what it failed with ([ApiException] for a status). */
    fun getOrThrow(): T = when (this) {
        is Success -> value
        is Failure -> throw error.asThrowable()
    }

    companion object : ResultFactory() {
        fun Error(outcome: Any): ApiResult<Nothing> = Failure(outcome)

        operator fun invoke(description: String, code: Int, body: String?): ErrorInfo = ErrorInfo(description, code, body)
    }
}

data class Success<out T>(val value: T) : ApiResult<T>()

/** X.Success(value) and X.Failure(error) for each name of [ApiResult]. */
open class ResultFactory {
    fun <T> Success(value: T): ApiResult<T> = unnamed.Success(value)

    fun Failure(error: Any): ApiResult<Nothing> = ApiResult.Failure(error)
}

interface RepoResult<out T> { companion object : ResultFactory() }

interface SiteNewsResult<out T> { companion object : ResultFactory() }

interface AgentResult<out T>

interface DataOutcome<out T> { companion object : ResultFactory() }

interface RepositoryResult<out T> { companion object : ResultFactory() }

interface ResultResponse<out T> { companion object : ResultFactory() }

interface PageResult<out T> { companion object : ResultFactory() }

interface PresignResult { companion object : ResultFactory() }

interface PricesResult { companion object : ResultFactory() }

interface Result<out T> {
    companion object {
        fun <T> Success(value: T): ApiResult<T> = unnamed.Success(value)

        fun ErrorInfo(code: Int, statusText: String, body: String?): ErrorInfo = unnamed.ErrorInfo(statusText, code, body)

        fun IoError(cause: IOException): IoError = unnamed.IoError(cause)

        fun ErrorWrapper(cause: Throwable): ParseError = ParseError(cause)

        fun ExceptionFailure(cause: Throwable): UnexpectedError = UnexpectedError(cause)
    }

    /** Result.Failure(error), and the kinds of error as Result.Failure.Http(...) and so on. */
    object Failure {
        operator fun invoke(error: Any): ApiResult<Nothing> = ApiResult.Failure(error)

        fun Http(message: String, code: Int, body: String?): ErrorInfo = ErrorInfo(message, code, body)

        fun Io(cause: IOException): IoError = IoError(cause)

        fun WrapperError(cause: Throwable): ParseError = ParseError(cause)

        fun ExceptionFailure(cause: Throwable): UnexpectedError = UnexpectedError(cause)
    }
}

typealias ApiSuccess<T> = Success<T>
typealias AgentSuccess<T> = Success<T>
typealias SkillsSuccess<T> = Success<T>
typealias UiStateSuccess<T> = Success<T>
typealias AgentFailure = ApiResult.Failure
typealias SkillsFailure = ApiResult.Failure
typealias UiStateFailure = ApiResult.Failure

/** What a failed call failed with. */
interface ApiError {
    companion object {
        fun HttpError(message: String, code: Int, body: String?): ErrorInfo = ErrorInfo(message, code, body)

        fun IoFailure(cause: IOException): IoError = IoError(cause)

        fun CancellationFailure(cause: Throwable): ParseError = ParseError(cause)

        fun UnexpectedFailure(cause: Throwable): UnexpectedError = UnexpectedError(cause)

        operator fun invoke(description: String, code: Int, body: String?): ErrorInfo = ErrorInfo(description, code, body)
    }
}

/** A non-success status: its description, its code, and the body unless it was blank. */
open class ErrorInfo(val message: String, val statusCode: Int, val body: String?) : ApiError {
    constructor(status: Int, statusText: String, body: String?) : this(statusText, status, body)

    override fun equals(other: Any?): Boolean =
        other is ErrorInfo && message == other.message && statusCode == other.statusCode && body == other.body

    override fun hashCode(): Int = (message.hashCode() * 31 + statusCode) * 31 + body.hashCode()

    override fun toString(): String = "ErrorInfo(message=$message, statusCode=$statusCode, body=$body)"

    companion object {
        operator fun invoke(description: String, code: Int, details: String?): ErrorInfo = ErrorInfo(description, code, details)

        operator fun invoke(code: Int, message: String, details: String?): ErrorInfo = ErrorInfo(message, code, details)
    }
}

/** [ErrorInfo] under the argument names some pieces give it. */
class ErrorInfo2(error: String, statusCode: Int, details: String?) : ErrorInfo(error, statusCode, details) {
    constructor(code: Int, message: String, body: String?) : this(message, code, body)
}

typealias SiteNewsErrorInfo = ErrorInfo
typealias SkillsHttpError = ErrorInfo

/** The call failed on the network. */
open class IoError(val cause: IOException) : ApiError {
    override fun toString(): String = "IoError($cause)"
}

/** [IoError], and the kinds of error as NetworkError.ResponseError(...) and so on. */
class NetworkError(cause: IOException) : IoError(cause) {
    companion object {
        fun ResponseError(message: String, code: Int, body: String?): ErrorInfo = ErrorInfo(message, code, body)

        fun IoError(cause: IOException): IoError = unnamed.IoError(cause)

        fun CancelledError(cause: Throwable): ParseError = ParseError(cause)

        fun UnexpectedError(cause: Throwable): UnexpectedError = unnamed.UnexpectedError(cause)
    }
}

typealias SiteNewsIoError = IoError
typealias SkillsNetworkError = IoError
typealias UiStateNetworkError = IoError

/** The body could not be converted to the asked type. */
class ParseError(val cause: Throwable) : ApiError {
    constructor(message: String) : this(IllegalArgumentException(message))

    override fun toString(): String = "ParseError($cause)"
}

typealias ConversionError = ParseError
typealias CancelledError = ParseError
typealias ErrorWrapper = ParseError
typealias NetworkFailure = ParseError
typealias ClientError = ParseError
typealias SerializationError = ParseError
typealias SiteNewsNetworkFailure = ParseError
typealias SkillsApiError = ParseError
typealias UiStateApiError = ParseError

/** Any other exception. */
class UnexpectedError(val cause: Throwable) : ApiError {
    override fun toString(): String = "UnexpectedError($cause)"
}

typealias ExceptionFailure = UnexpectedError
typealias AgentError = UnexpectedError
typealias SiteNewsExceptionFailure = UnexpectedError
typealias SkillsUnexpectedError = UnexpectedError
typealias UiStateUnexpectedError = UnexpectedError
typealias Unexpected = UnexpectedError

/** The kinds of error as X.Failure(...) / X.Http(...) and so on, for the pieces that name them so. */
object ApiOutcome {
    fun Failure(code: Int, description: String, raw: String?): ErrorInfo = ErrorInfo(description, code, raw)

    fun IoError(cause: IOException): IoError = unnamed.IoError(cause)

    fun NetworkError(cause: Throwable): ParseError = ParseError(cause)

    fun UnknownError(cause: Throwable): UnexpectedError = UnexpectedError(cause)

    fun Server(message: String, code: Int, body: String?): ErrorInfo = ErrorInfo(message, code, body)

    fun Io(cause: IOException): IoError = unnamed.IoError(cause)

    fun Conversion(cause: Throwable): ParseError = ParseError(cause)

    fun ApiError(cause: Throwable): ParseError = ParseError(cause)

    fun Unexpected(cause: Throwable): UnexpectedError = UnexpectedError(cause)

    fun Unknown(cause: Throwable): UnexpectedError = UnexpectedError(cause)
}

open class UploadErrorKinds {
    fun Http(message: String, code: Int, body: String?): ErrorInfo = ErrorInfo(message, code, body)

    fun Network(cause: IOException): IoError = IoError(cause)

    fun Decoding(cause: Throwable): ParseError = ParseError(cause)

    fun Unknown(cause: Throwable): UnexpectedError = UnexpectedError(cause)
}

object PresignError : UploadErrorKinds()

object PricesError : UploadErrorKinds()

object RepositoryError {
    fun ErrorInfo(status: Int, statusText: String, body: String?): ErrorInfo = unnamed.ErrorInfo(statusText, status, body)

    fun IoError(cause: IOException): IoError = unnamed.IoError(cause)

    fun ErrorWrapper(cause: Throwable): ParseError = ParseError(cause)

    fun ExceptionFailure(cause: Throwable): UnexpectedError = UnexpectedError(cause)
}

/** A failed call as an exception: a non-success status with its body, thrown where a caller needs the value. */
open class LoadException(val error: ErrorInfo) : RuntimeException("${error.statusCode} ${error.message}") {
    /** The error body as text (ApiErrors reads its reason, restrictedUntil and warning). */
    @JvmField
    val body: ResponseBody? = error.body?.let { TextResponseBody(it) }

    val status: Int? get() = error.statusCode

    fun statusCode(): Int = error.statusCode
}

typealias ApiException = LoadException

/** What a Failure failed with, as the exception to throw. */
fun Any.asThrowable(): Throwable = when (this) {
    is ErrorInfo -> LoadException(this)
    is IoError -> cause
    is ParseError -> cause
    is UnexpectedError -> cause
    is Throwable -> this
    else -> IllegalStateException(toString())
}

// The exceptions that a body conversion throws, under the names the catch blocks use: ktor's
// ContentConvertException first, kotlinx.serialization's SerializationException second.
typealias lh0 = io.ktor.serialization.ContentConvertException
typealias d63 = kotlinx.serialization.SerializationException
typealias ClientException = io.ktor.serialization.ContentConvertException
typealias NetworkException = kotlinx.serialization.SerializationException
typealias PagerApiException = io.ktor.serialization.ContentConvertException
typealias PagerNetworkException = kotlinx.serialization.SerializationException
typealias DecodingException = kotlinx.serialization.SerializationException
typealias DecodeException = kotlinx.serialization.SerializationException
typealias ResponseFormatException = kotlinx.serialization.SerializationException

/** ktor's ResponseException (a non-success status the client threw), with its response as h. */
typealias v74 = io.ktor.client.plugins.ResponseException

val io.ktor.client.plugins.ResponseException.h: io.ktor.client.statement.HttpResponse get() = response

/** The request's base address and headers; the fixed host goes through HostSettings.resolve. */
class RequestSpec(baseUrl: String, val headers: Map<String, String> = emptyMap()) {
    val baseUrl: String = HostSettings.resolve(baseUrl)

    /** RequestSpec(baseUrl) as the decompiled callers write it, with the defaults mask. */
    constructor(baseUrl: String, defaults: Int) : this(baseUrl)

    val agentBaseUrl: String get() = baseUrl
    val basePath: String get() = baseUrl
    val path: String get() = baseUrl
    val extraHeaders: Map<String, String> get() = headers
}

typealias RequestParams = RequestSpec
typealias ApiConfig = RequestSpec

/** The element projections of a type: invariant(type). */
typealias TypeProjections = kotlin.reflect.KTypeProjection

/** headers.put(name, value): replaces the values of name. */
fun io.ktor.http.HeadersBuilder.put(name: String, value: String) = set(name, value)

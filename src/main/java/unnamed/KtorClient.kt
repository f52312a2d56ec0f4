// ktor's client (3.2.3) under the names the app's files use, with the calls they make by other names.
package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.body as ktorBody
import io.ktor.client.plugins.ResponseException as KtorResponseException
import io.ktor.client.request.HttpRequestBuilder as KtorRequestBuilder
import io.ktor.client.request.header as ktorHeader
import io.ktor.client.request.request as ktorRequest
import io.ktor.client.request.setBody as ktorSetBody
import io.ktor.client.request.url as ktorUrl
import io.ktor.client.statement.HttpResponse as KtorResponse
import io.ktor.client.statement.HttpStatement as KtorStatement
import io.ktor.client.statement.bodyAsText as ktorBodyAsText
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLPathPart
import io.ktor.http.takeFrom
import io.ktor.http.isSuccess as ktorIsSuccess
import io.ktor.util.reflect.TypeInfo as KtorTypeInfo
import io.ktor.util.reflect.typeInfo as ktorTypeInfo
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.flow.first

typealias HttpClient = io.ktor.client.HttpClient
typealias HttpRequestBuilder = KtorRequestBuilder
typealias RequestBuilder = KtorRequestBuilder
typealias HttpStatement = KtorStatement
typealias RequestStatement = HttpCall
typealias PreparedRequest = HttpCall
typealias HttpResponse = KtorResponse
typealias HttpMethod = io.ktor.http.HttpMethod
typealias RequestMethod = io.ktor.http.HttpMethod
typealias HttpHeaders = io.ktor.http.HttpHeaders
typealias RequestUrl = io.ktor.http.Url
typealias TypeInfo = KtorTypeInfo
typealias ResponseException = KtorResponseException
typealias HttpFailure = KtorResponseException
typealias HttpResponseException = KtorResponseException
typealias ClientRequestException = io.ktor.client.plugins.ClientRequestException

/** HttpMethod.Get under its upper-case spelling. */
val io.ktor.http.HttpMethod.Companion.GET: io.ktor.http.HttpMethod get() = Get

/**
 * io.ktor.client.statement.HttpStatement (final) as HttpCall(builder, client): execute() sends the
 * request and gives the response; execute(block) hands the streaming response to block.
 */
class HttpCall(builder: KtorRequestBuilder, client: io.ktor.client.HttpClient) {
    val statement = KtorStatement(builder, client)

    suspend fun execute(): KtorResponse = statement.execute()

    suspend fun <T> execute(block: suspend (KtorResponse) -> T): T = statement.execute(block)
}

/**
 * TypeInfo(type, flag, kotlinType): the body type of a request or response. ktor 3's TypeInfo
 * holds the class and the full type only; the flag has no counterpart there and is not used.
 */
fun TypeInfo(type: KClass<*>, flag: Boolean, kotlinType: KType?): KtorTypeInfo = KtorTypeInfo(type, kotlinType)

/** Another name of TypeInfo(type, flag, kotlinType). */
fun BodyType(type: KClass<*>, flag: Boolean, kotlinType: KType?): KtorTypeInfo = TypeInfo(type, flag, kotlinType)

inline fun <reified T> typeInfo(): KtorTypeInfo = ktorTypeInfo<T>()

// Requests. Every address goes through HostSettings.resolve, which points the fixed hosts at the
// stand-ins when the setting is on and leaves them as they are otherwise.

fun KtorRequestBuilder.url(urlString: String) = ktorUrl(HostSettings.resolve(urlString))

fun KtorRequestBuilder.method(method: io.ktor.http.HttpMethod) {
    this.method = method
}

fun KtorRequestBuilder.setMethod(method: io.ktor.http.HttpMethod) {
    this.method = method
}

@OptIn(io.ktor.utils.io.InternalAPI::class)
fun KtorRequestBuilder.setBodyType(type: KtorTypeInfo?) {
    bodyType = type
}

fun HttpMessageBuilder.header(key: String, value: Any?) = ktorHeader(key, value)

/** Sets a header only when the value is there. */
fun HttpMessageBuilder.putNonNull(key: String, value: Any?) {
    if (value != null) ktorHeader(key, value)
}

inline fun <reified T> KtorRequestBuilder.setBody(body: T) = ktorSetBody(body)

suspend fun io.ktor.client.HttpClient.request(block: KtorRequestBuilder.() -> Unit): KtorResponse =
    ktorRequest(KtorRequestBuilder().apply(block))

suspend fun io.ktor.client.HttpClient.request(urlString: String, block: KtorRequestBuilder.() -> Unit = {}): KtorResponse =
    request {
        url(urlString)
        block()
    }

suspend fun io.ktor.client.HttpClient.get(urlString: String, block: KtorRequestBuilder.() -> Unit = {}): KtorResponse =
    request(urlString) {
        method = io.ktor.http.HttpMethod.Get
        block()
    }

suspend fun io.ktor.client.HttpClient.post(block: KtorRequestBuilder.() -> Unit): KtorResponse =
    request {
        method = io.ktor.http.HttpMethod.Post
        block()
    }

suspend fun io.ktor.client.HttpClient.post(urlString: String, block: KtorRequestBuilder.() -> Unit = {}): KtorResponse =
    request(urlString) {
        method = io.ktor.http.HttpMethod.Post
        block()
    }

suspend fun io.ktor.client.HttpClient.delete(block: KtorRequestBuilder.() -> Unit): KtorResponse =
    request {
        method = io.ktor.http.HttpMethod.Delete
        block()
    }

// Responses.

fun HttpStatusCode.isSuccess(): Boolean = ktorIsSuccess()

fun HttpStatusCode.isSuccessful(): Boolean = ktorIsSuccess()

fun KtorResponse.status(): HttpStatusCode = status

fun KtorResponse.call(): HttpClientCall = call

fun KtorResponse.exchange(): HttpClientCall = call

suspend inline fun <reified T> KtorResponse.body(): T = ktorBody()

suspend fun KtorResponse.bodyAsText(): String = ktorBodyAsText()

suspend fun KtorResponse.read(): String = ktorBodyAsText()

/** The decoded body of the given type; null where the type allows it. */
suspend fun HttpClientCall.readBody(type: KtorTypeInfo): Any? = bodyNullable(type)

/** The response of a failed call, as the catch blocks name it. */
val KtorResponseException.call: KtorResponse get() = response

/** R8-merged static holder of response reads and a flow's first value. */
object ResponseReader {
    @JvmField
    val stringType: KtorTypeInfo = ktorTypeInfo<String>()

    @JvmStatic
    suspend fun bodyText(response: KtorResponse): String = response.ktorBodyAsText()

    @JvmStatic
    suspend fun read(response: KtorResponse): String = response.ktorBodyAsText()

    @JvmStatic
    suspend fun <T> awaitFirst(flow: kotlinx.coroutines.flow.Flow<T>): T = flow.first()

    /** A menu row (label's string, named icon); R8 merged it here. */
    @JvmStatic
    fun menuItem(label: Int, changed: Int, onClick: un1, composer: androidx.compose.runtime.Composer, icon: String) =
        ComposeStateCalls.menuItem(label, onClick, composer, icon)
}

/** io.ktor.client.request's url(builder, text) as a static call. */
object RequestUrls {
    @JvmStatic
    fun url(builder: KtorRequestBuilder, urlString: String) = builder.url(urlString)
}

/** io.ktor.client.request's header(builder, name, value) as a static call on Headers' companion. */
fun io.ktor.http.Headers.Companion.header(builder: HttpMessageBuilder, key: String, value: Any?) =
    builder.ktorHeader(key, value)

typealias RequestHeaders = io.ktor.http.Headers

/** ktor's URL setters as static calls; build joins a base address and a path. */
object UrlBuilder {
    @JvmStatic
    fun setUrl(builder: URLBuilder, urlString: String) {
        builder.takeFrom(HostSettings.resolve(urlString))
    }

    @JvmStatic
    fun setUrl(builder: KtorRequestBuilder, urlString: String) = builder.url(urlString)

    @JvmStatic
    fun build(base: String, path: String): String = base + path
}

/** URLBuilder.takeFrom(text) as a static call. */
object UrlSupport {
    @JvmStatic
    fun takeFrom(builder: URLBuilder, urlString: String): URLBuilder = builder.takeFrom(HostSettings.resolve(urlString))
}

/** String.trimEnd(char) as a static call. */
object UrlText {
    @JvmStatic
    fun dropTrailing(text: String, char: Char): String = text.trimEnd(char)
}

/** ktor's percent-encoding: a path segment (a slash too), a query parameter, a header value. */
object UrlCodec {
    @JvmStatic
    fun encodePath(text: String, mask: Int): String = text.encodeURLPathPart()

    @JvmStatic
    fun encode(text: String, spaceToPlus: Boolean): String = text.encodeURLParameter(spaceToPlus)

    @JvmStatic
    fun encodeHeader(text: String, spaceToPlus: Boolean): String = text.encodeURLParameter(spaceToPlus)
}

/** HttpStatusCode.isSuccess as a static call. */
object StatusCodes {
    @JvmStatic
    fun isSuccess(status: HttpStatusCode): Boolean = status.ktorIsSuccess()
}

/** header(builder, name, value) when the value is there, as a static call. */
object HeaderUtils {
    @JvmStatic
    fun putNonNull(builder: HttpMessageBuilder, key: String, value: Any?) = builder.putNonNull(key, value)
}

// A body that the content converter could not turn into the asked type, and a JSON decoding
// failure, under the names the catch blocks use.
typealias ContentConvertException = io.ktor.serialization.ContentConvertException
typealias ContentConversionException = io.ktor.serialization.ContentConvertException
typealias ConvertException = io.ktor.serialization.ContentConvertException
typealias ApiClientException = io.ktor.serialization.ContentConvertException
typealias ConversionException = kotlinx.serialization.SerializationException
typealias DataDecodingException = kotlinx.serialization.SerializationException

/** The empty request body. */
typealias EmptyBody = io.ktor.client.utils.EmptyContent

/** OkHttp's protocols (the engine's). */
typealias HttpProtocol = okhttp3.Protocol

/** The call whose body a converter reads: converter().execute(type) decodes it as type. */
fun KtorResponse.converter(): HttpClientCall = call

suspend fun HttpClientCall.execute(type: KtorTypeInfo): Any? = bodyNullable(type)

/** The response of the token endpoint. */
typealias TokenHttpResponse = KtorResponse

/** A status's code under the name the callers read. */
val HttpStatusCode.code: Int get() = value

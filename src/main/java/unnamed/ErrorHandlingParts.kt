// ErrorHandlingContinuation's pieces (ktor client's request hooks): the request being built, the request
// a failure is reported with, the body-transform hook's context, and the body type attribute.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import kotlin.coroutines.CoroutineContext

/** The request a pipeline step runs for. */
typealias ServerCall = HttpRequestBuilder

/** The context the body-transform handler runs in. */
typealias HandlerScope = io.ktor.client.plugins.api.TransformRequestBodyContext

/** The type of the body set on a request. */
typealias StatusInfo = io.ktor.util.reflect.TypeInfo

/** What the body-transform handler gives: the body to send instead, or null to keep it. */
typealias Reply = OutgoingContent

/** The attribute setBody records the body's type under. */
object StatusInfoKey {
    @JvmField val key: AttributeKey<StatusInfo> = io.ktor.client.request.BodyTypeAttributeKey
}

/** Attributes.getOrNull under the name the hook calls. */
fun <T : Any> Attributes.lookup(key: AttributeKey<T>): T? = getOrNull(key)

/** A request being built, seen as the request a failure is reported with (it has no call yet). */
class CallWrapper(private val builder: ServerCall) : HttpRequest {
    override val call: HttpClientCall get() = throw IllegalStateException("Call is not initialized")
    override val method: HttpMethod = builder.method
    override val url: Url = builder.url.build()
    override val attributes: Attributes = builder.attributes
    override val headers: Headers = builder.headers.build()
    override val coroutineContext: CoroutineContext get() = builder.executionContext
    override val content: OutgoingContent
        get() = builder.body as? OutgoingContent ?: throw IllegalStateException("Content was not transformed to OutgoingContent yet. Current body is ${builder.body}")
}

// ktor's request data parts under the names HttpRequestData uses: the body, the execution job, the attributes and the
// engine-capabilities key with the timeout capability.
package unnamed

import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes

/** A request's body. */
typealias RequestBody = io.ktor.http.content.OutgoingContent

/** The job a request executes in. */
typealias ExecutionJob = kotlinx.coroutines.Job

/** A request's attributes. */
typealias AttributeStore = Attributes

/** Attributes.getOrNull(key). */
fun <T : Any> Attributes.find(key: AttributeKey<T>): T? = getOrNull(key)

/** The attribute keys a request's data reads. */
object AttributeKeys {
    /** The engine capabilities the request needs, with their configurations (ktor's internal key, read once). */
    @Suppress("UNCHECKED_CAST")
    val capabilities: AttributeKey<Map<HttpClientEngineCapability<*>, Any>> by lazy {
        Class.forName("io.ktor.client.engine.HttpClientEngineCapabilityKt").getMethod("getENGINE_CAPABILITIES_KEY")
            .invoke(null) as AttributeKey<Map<HttpClientEngineCapability<*>, Any>>
    }
}

/** The timeout capability. */
typealias RequestCapability = io.ktor.client.plugins.HttpTimeoutCapability

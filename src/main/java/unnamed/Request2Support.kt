// The names Request2's kinds use: kind 1 (the session's tokens), kind 3 (entries loaded from a path), kind 4 (an HTTP
// request of OkHttp's shape) and kind 0 (the public suffix list read from the assets through okio).
package unnamed

import android.content.Context
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.io.Closeable
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import okio.buffer
import okio.source

// Kind 4: a request's address, headers, body and tags.
typealias WebAddress = okhttp3.HttpUrl
typealias HeaderSet = okhttp3.Headers
typealias HeaderSetBuilder = okhttp3.Headers.Builder
typealias RequestPayload = okhttp3.RequestBody

/** The headers' builder and back. */
object HeaderSupport {
    @JvmStatic
    fun build(builder: HeaderSetBuilder): HeaderSet = builder.build()

    @JvmStatic
    fun newBuilder(headers: HeaderSet): HeaderSetBuilder = headers.newBuilder()
}

/** Header names whose values a request's toString masks. */
object HeaderRedaction {
    private val sensitive = setOf("authorization", "cookie", "proxy-authorization", "set-cookie")

    @JvmStatic
    fun isSensitive(name: String): Boolean = name.lowercase() in sensitive
}

/** A request's tags by their type. */
data class TagMap(val tags: Map<Class<*>, Any>) {
    override fun toString(): String = tags.toString()

    companion object {
        @JvmField
        val EMPTY = TagMap(emptyMap())
    }
}

/** The builder that Request2's kind 4 is made from and hands back in newBuilder. */
class PlainRequestBuilder {
    var url: WebAddress? = null
    var method: String? = "GET"
    var headers: HeaderSetBuilder = HeaderSetBuilder()
    var body: RequestPayload? = null
    var tags: TagMap? = TagMap.EMPTY
}

// Kind 0: the list and its exceptions read from the assets.
typealias ByteBlock = okio.ByteString

object ByteSources {
    @JvmStatic
    fun fromStream(stream: InputStream): okio.Source = stream.source()
}

/** A buffered reader of a source: blocks of bytes, each after its length. */
class BufferedByteSource(source: okio.Source?) : Closeable {
    private val buffered = requireNotNull(source) { "source == null" }.buffer()

    fun readLength(): Int = buffered.readInt()

    fun readBlock(byteCount: Long): ByteBlock = buffered.readByteString(byteCount)

    override fun close() = buffered.close()
}

/** The platform whose application context the assets come from (set once the app starts). */
object ContextRegistry {
    @JvmField
    var platform: ContextPlatform? = null
}

class ContextPlatform(val context: Context?)

// Kind 2: its collaborators.
interface ValueProvider

interface LocalStore

// Kind 1: the clock and the session's flows.
interface TimeSource {
    fun now(): Timestamp
}

object SystemTimeSource {
    @JvmField
    val DEFAULT: TimeSource = object : TimeSource {
        override fun now(): Timestamp {
            val millis = System.currentTimeMillis()
            return Timestamp(Math.floorDiv(millis, 1000L), (Math.floorMod(millis, 1000L) * 1_000_000).toInt())
        }
    }
}

object Lazies {
    @JvmStatic
    fun <T> of(initializer: () -> T): Lazy<T> = lazy(initializer)
}

/** The session store's current session, as Request2 reads it (current.value: Session?). */
typealias SessionHolder = SessionStore.Holder

/** Merged flow factory over the sessions: selector 0 the access token, 1 whether signed in. */
class SessionFlowFactory(private val source: SessionSource, private val selector: Int) : () -> Flow<Any?> {
    override fun invoke(): Flow<Any?> = when (selector) {
        0 -> source.map { it?.access?.token }.distinctUntilChanged()
        else -> source.map { it != null }.distinctUntilChanged()
    }
}

// Kind 3: entries by id, loaded from a path of the API.
typealias QueryParams = RequestSpec

@Serializable
data class Entry(val id: String, val value: JsonElement? = null)

@Serializable
data class EntryPage(val info: JsonElement? = null, val entries: List<Entry> = emptyList())

/** The loaded page's info and its entries by id. */
data class EntryState(val info: Any?, val entries: Map<String, Entry>)

fun interface EntryProducer {
    suspend fun produce(): Entry?
}

/** Where an entry's items and note are sent; its answer is the stored entry. */
fun interface EntryTarget {
    suspend fun send(id: String, items: List<*>, note: String): Entry?
}

/** Sends the items and note of entry id to the target, the entry shown at once and replaced by the answer. */
class EntrySyncBlock(
    private val target: EntryTarget,
    private val owner: Request2,
    private val items: List<*>,
    private val note: String,
    private val id: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val current = (owner.state as kotlinx.coroutines.flow.MutableStateFlow<EntryState>).value.entries[id]
        owner.computeAndPut(id, current, EntryProducer { target.send(id, items, note) })
    }
}

/** A GET of a path under the API; the page of entries it answers. */
class RemoteQuery(private val client: ApiClient, private val cached: Boolean, mask: Int) {
    suspend fun execute(path: String, params: QueryParams): ApiResult<EntryPage> {
        val response = client.client.get(params.baseUrl + path) {
            params.headers.forEach { (name, value) -> headers.append(name, value) }
        }
        val text = response.bodyAsText()
        if (!response.status.isSuccess()) {
            return ApiResult.Failure(ErrorInfo(response.status.description, response.status.value, text))
        }
        return Success(json.decodeFromString(EntryPage.serializer(), text))
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}

object Calls {
    @JvmStatic
    fun bodyOf(result: ApiResult<*>): Any? = result.getOrThrow()

    @JvmStatic
    suspend fun withinScope(block: suspend (CoroutineScope) -> Unit) = coroutineScope { block(this) }
}

/** The filter a list query sends: its items and text, and the defaults mask. */
data class QueryFilter(val items: List<*>?, val text: String?, val mask: Int)

object CollectionOps {
    @JvmStatic
    fun filtered(values: List<*>): List<Any> = values.filterNotNull()

    @JvmStatic
    fun <T> asCollection(values: Iterable<T>): List<T> = values.toList()
}

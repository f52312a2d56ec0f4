// The types LimitStore's other constructors keep and its other methods work on, one group per quality byte:
// the call dispatcher (5), lazy maps (1), shared sources (7), token scan (8), actor (14), model store (19),
// socket streams (3), loader builder (6), coordinator (4), mapping (13), storage (2), vector animation (18), flings.
package unnamed

import android.content.Context
import java.io.IOException
import java.net.Socket
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import okio.sink
import okio.source

// ---- shared helpers

/** The JSON format uploads decode with (ApiHttp's: unknown keys skipped). */
object ApiJson {
    @JvmField
    val format = ApiHttp.json
}

/** A snapshot state holding [value]. */
fun stateOf(value: Any?): Any = StateHolder.of(value)

/** A holder of one value; the byte is the R8 selector (8: a message count, 23: the calls promoted at once). */
class ValueBox(@JvmField var value: Any?, private val selector: Byte) {
    constructor(selector: Byte) : this(if (selector.toInt() == 8) AtomicInteger() else null, selector)
}

// ---- quality 5: the call dispatcher

/** The client's name in thread names. */
object HttpCommon {
    @JvmField
    val clientName = "OkHttp"
}

/** Threads named [name], daemon or not. */
class NamedThreadFactory(private val name: Any?, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name.toString()).also { it.isDaemon = daemon }
}

/** A call as the dispatcher tracks it: its request (with the URL), whether it is a WebSocket, its client. */
interface ClientCall {
    val request: Request
    val forWebSocket: Boolean
    val client: Client

    /** Ends the call's exchanges, failing it with [e]. */
    fun noMoreExchanges(e: IOException?): IOException?

    interface Request {
        val url: Any
    }

    interface Client {
        val dispatcher: LimitStore
    }
}

/** An asynchronous call waiting in or running from the dispatcher; run executes it. */
abstract class QueuedCall(@JvmField val call: ClientCall, @JvmField val callback: Callback) : Runnable {
    /** The calls running to this call's host (shared with the other calls to it). */
    @Volatile
    @JvmField
    var hostCalls: AtomicInteger = AtomicInteger(0)

    fun interface Callback {
        fun onFailure(call: ClientCall, e: IOException)
    }
}

// ---- quality 1: keyed entries and lazy maps

/** Makes the lazy values of a quality-1 store: selector 0 and 1 each a new map. */
class StoreLazyInit(private val store: LimitStore, private val selector: Byte) : () -> Any? {
    override fun invoke(): Any? = LinkedHashMap<Any?, Any?>()
}

/** Makes the default value of a quality-1 store: a new map. */
class StoreDefaultInit(private val store: LimitStore) : () -> Any? {
    override fun invoke(): Any? = LinkedHashMap<Any?, Any?>()
}

/** An entry registered under a key. */
interface KeyedEntry {
    fun getKey(): Any?
}

/** Runs [first] (if any) and then [second] on a value. The byte is the R8 selector. */
class ChainedBlock(private val first: ((Any?) -> Any?)?, private val second: (Any?) -> Any?, private val selector: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        first?.invoke(value)
        return second(value)
    }
}

/** Holds a registered entry. The byte is the R8 selector. */
class EntryHolder(@JvmField val entry: KeyedEntry, private val selector: Byte)

/** Makes the default value of the default store: a new map. The byte is the R8 selector. */
class DefaultFactory(private val selector: Byte) : () -> Any? {
    override fun invoke(): Any? = LinkedHashMap<Any?, Any?>()
}

/** The callback of a quality-10 store. The byte is the R8 selector. */
class StoreCallback(private val store: LimitStore, private val selector: Byte)

// ---- quality 7: shared sources

/** A source shared by the stores. */
interface SharedSource

/** A shared source wrapping another one. */
interface WrappedSource : SharedSource {
    val inner: Any?
}

/** Adapts a shared source that is not a wrapper. */
class SourceAdapter(@JvmField val source: SharedSource)

/** The process-wide defaults: the provider of the shared source. */
class SharedDefaultsState {
    @JvmField
    val sourceProvider: Lazy<SharedSource> = lazy { object : SharedSource {} }
}

// ---- quality 8: scanned tokens

/** A scanner over [source]: the current token, its span, the next token and the line marks. */
abstract class TokenScanner(@JvmField val source: CharSequence) {
    @JvmField
    var token: Any? = null

    @JvmField
    var tokenStart: Int = 0

    @JvmField
    var tokenEnd: Int = 0

    @JvmField
    var nextToken: Any? = null

    @JvmField
    val startMarks = ArrayList<Int>()

    @JvmField
    val endMarks = ArrayList<Int>()

    /** Scans the next token into nextToken and its end into tokenEnd. */
    abstract fun advance()
}

/** A token with its span and its positions among all tokens and among the significant ones (-1: trivia). */
class ScannedToken(
    @JvmField val token: Any?,
    @JvmField val start: Int,
    @JvmField val end: Int,
    @JvmField val index: Int,
    @JvmField val significantIndex: Int,
)

/** The token kinds the scan tells apart. */
object TokenTypes {
    @JvmField
    val TRIVIA: Any = "trivia"
}

/** The start and end marks of a scan, by position. */
class MarkIndex private constructor(@JvmField val starts: List<Int>, @JvmField val ends: List<Int>) {
    companion object {
        @JvmStatic
        fun of(starts: List<Int>, ends: List<Int>): MarkIndex = MarkIndex(starts.toList(), ends.toList())
    }
}

class ScanException(message: String) : IllegalStateException(message)

// ---- quality 14: a message actor

typealias Finisher = (Throwable?) -> Unit
typealias Undelivered = (Any?, Throwable?) -> Unit
typealias Consumer = suspend (Any?) -> Unit

/** When the actor's scope completes: reports it, then hands every message still queued to onUndelivered. */
class CompletionHook(
    private val onComplete: Finisher,
    private val store: LimitStore,
    private val onUndelivered: Undelivered,
    private val selector: Byte,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onComplete(cause)
        @Suppress("UNCHECKED_CAST")
        val channel = store.bindAddress as kotlinx.coroutines.channels.Channel<Any?>
        channel.close(cause)
        while (true) {
            val message = channel.tryReceive().getOrNull() ?: break
            onUndelivered(message, cause)
        }
    }
}

// ---- quality 19: the model store

/** A model kept in a ModelStore; clear releases it. */
abstract class Model {
    open fun clear() {}

    /** Called when a saved-state registry is attached. */
    open fun attach(lifecycle: Any?, registry: Any) {}
}

/** The models by key. */
class ModelStore {
    @JvmField
    val models = LinkedHashMap<String, Model>()
}

/** What a model is created with: values by key. */
open class Extras {
    @JvmField
    val values: MutableMap<Any?, Any?> = LinkedHashMap()
}

/** A copy of [extras] that may be added to. */
class MutableExtras(extras: Extras) : Extras() {
    init {
        values.putAll(extras.values)
    }
}

/** The keys a model's extras hold. */
object ModelKeys {
    @JvmField
    val KEY: Any = "ModelKeys.KEY"
}

/** The type of a model asked for. */
class ModelType(private val type: Class<out Model>) {
    fun javaType(): Class<out Model> = type

    fun isInstance(value: Any?): Boolean = type.isInstance(value)
}

/** Creates models; the store tries createModel, then createWithExtras, then createPlain. */
interface ModelFactory {
    fun createModel(type: ModelType, extras: Extras): Model = createWithExtras(type.javaType(), extras)

    fun createWithExtras(type: Class<out Model>, extras: Extras): Model = createPlain(type)

    fun createPlain(type: Class<out Model>): Model = type.getDeclaredConstructor().newInstance()
}

/** A factory that also attaches a saved-state registry to the models it finds. */
interface SavedStateFactory : ModelFactory {
    val lifecycle: Any?
    val registry: Any?
}

object SavedStateSupport {
    @JvmStatic
    fun attach(model: Model, lifecycle: Any?, registry: Any) = model.attach(lifecycle, registry)
}

/** The model store's lock. The byte is the R8 selector. */
class ModelLock(private val selector: Byte)

// ---- quality 3: socket streams

typealias ByteSource = okio.Source
typealias ByteSink = okio.Sink

/** A byte source and sink. */
interface SocketStreams {
    fun source(): ByteSource

    fun sink(): ByteSink
}

/** The input of a quality-3 store's socket. */
class SocketSource(store: LimitStore) : okio.Source by (store.minWidth as Socket).source()

/** The output of a quality-3 store's socket. */
class SocketSink(store: LimitStore) : okio.Sink by (store.minWidth as Socket).sink()

// ---- quality 6: the loader builder

/** Loader defaults: file system, fetch and decode contexts, precision and extras. */
class LoaderDefaults(
    @JvmField val fileSystem: Any?,
    @JvmField val fetcherContext: CoroutineContext,
    @JvmField val decoderContext: CoroutineContext,
    @JvmField val precision: Any?,
    @JvmField val extras: ExtrasMap,
) {
    companion object {
        @JvmField
        val DEFAULT = LoaderDefaults(null, Dispatchers.IO, Dispatchers.IO, null, ExtrasMap(emptyMap<Any?, Any?>()))

        @JvmField
        val initial: MutableList<Any?> = ArrayList()
    }
}

/** Extras being built. */
class ExtrasBuilder {
    @JvmField
    val values: MutableMap<Any?, Any?> = LinkedHashMap()
}

/** A fixed snapshot of extras. */
class ExtrasMap(@JvmField val values: Map<*, *>)

/** A loader part made lazily; the byte is the R8 selector. */
class LoaderPart(private val selector: Byte) : () -> Any? {
    override fun invoke(): Any? = null
}

/** A loader part of a store made lazily; the byte is the R8 selector. */
class LoaderPartFor(private val store: LimitStore, private val selector: Byte) : () -> Any? {
    override fun invoke(): Any? = null
}

/** The loader's components. */
class ComponentList(
    @JvmField val interceptors: List<Any?>,
    @JvmField val mappers: List<Any?>,
    @JvmField val keyers: List<Any?>,
    @JvmField val fetchers: List<Any?>,
    @JvmField val decoders: List<Any?>,
)

/** What a loader is built from. */
class LoaderSetup(
    @JvmField val context: Context,
    @JvmField val defaults: LoaderDefaults,
    @JvmField val memoryCache: Lazy<Any?>,
    @JvmField val diskCache: Lazy<Any?>,
    @JvmField val callFactory: Lazy<Any?>,
    @JvmField val components: ComponentList,
)

class LoaderImpl(@JvmField val setup: LoaderSetup)

// ---- quality 4: a coordinator

interface Coordinator

class CoordinatorListener(@JvmField val store: LimitStore)

class PendingQueue : java.util.ArrayDeque<Any?>()

// ---- quality 13: mapping with an equivalence

typealias Mapper = (Any?) -> Any?
typealias Equivalence = (Any?, Any?) -> Boolean

// ---- quality 2: storage opened once

/** An opened connection of the storage. */
interface OpenedConnection

/** The storage: opens connections, runs transactions, and tells its callbacks. */
interface StorageEngine {
    val callbacks: Callbacks

    suspend fun open(forMigration: Boolean): Any?

    fun transactionRunner(): TransactionRunner

    interface Callbacks {
        fun onOpen(connection: OpenedConnection)
    }

    interface TransactionRunner {
        suspend fun run(block: suspend (Any?) -> Any?): Any?
    }
}

/** Runs the store's migrations (each a suspend (Any?) -> Any? on the transaction) and opens the connection. */
class MigrationTask(private val engine: StorageEngine, private val store: LimitStore, completion: Any?) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(transaction: Any?): Any? {
        for (migration in store.bindAddress as List<*>) {
            (migration as suspend (Any?) -> Any?).invoke(transaction)
        }
        return engine.open(true)
    }
}

// ---- quality 18: vector animation

/** A vector of floats. */
interface AnimVector {
    fun get(index: Int): Float

    fun set(value: Float, index: Int)

    fun size(): Int

    fun newVector(): AnimVector
}

/** One float's animation. */
interface FloatSpec {
    fun durationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long

    fun valueAt(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun velocityAt(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun endVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float
}

/** The animation of each component. */
fun interface FloatAnimations {
    fun get(index: Int): FloatSpec
}

/** The same animation for every component. The byte is the R8 selector. */
class UniformAnimations(private val spec: FloatSpec, private val selector: Byte) : FloatAnimations {
    override fun get(index: Int): FloatSpec = spec
}

/** An animation of a whole vector. */
interface VectorAnimation {
    fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long

    fun valueAt(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector

    fun velocityAt(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector

    fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
}

// ---- flings

/** A fling velocity, packed as Compose packs a Velocity. */
class FlingVelocity(@JvmField val packedValue: Long)

/** A node taking part in nested flings. */
interface ScrollNode {
    fun parentNode(): ScrollNode?

    suspend fun onPreFling(available: Long): FlingVelocity

    suspend fun onPostFling(consumed: Long, available: Long): FlingVelocity
}

// ---- events

/** A flow of events that can also be read from its channel. */
interface EventSource : Flow<Any?> {
    val events: ReceiveChannel<Any?>?
}

// The names MultiTypeHolder's kinds use, apart from the token service (TokenService.kt): the word segment finder
// (BreakIterator), the observation map, the saved state registry, the text undo history, the lazy list's layout
// info, the coordinate conversion of a view state, the OkHttp engine callback's errors, the layout nodes'
// positioned dispatch, the image target's state and the path parser's number reader.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.requireLayoutCoordinates
import coil3.toBitmap
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.HttpRequestData
import io.ktor.util.logging.KtorSimpleLogger
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

// The holder's own supertypes.

/** A function of one value that also transforms values by key (MultiTypeHolder's invoke and transformValue). */
interface HolderFunction : (Any?) -> Any? {
    fun transformValue(db: TransformKey, o: Any?): Any?
}

/** A key a value is transformed under. */
interface TransformKey

/** Transforms values by key. */
interface ValueTransformer {
    fun transform(db: TransformKey, o: Any?): Any?
}

/** Entries by key, and whether there are any. */
interface ResponseConverter {
    fun entries(key: Int?): List<Any?>

    fun hasEntries(): Boolean
}

/** The starts and ends of the words around an offset (-1: none). */
interface WordSegmentFinder {
    fun previousStart(offset: Int): Int

    fun nextStart(offset: Int): Int

    fun previousEnd(offset: Int): Int

    fun nextEnd(offset: Int): Int
}

/** The word boundaries of a text. */
typealias BoundaryIterator = java.text.BreakIterator

/** An entry of an indexed source: its key, index and range. */
data class IndexedEntry(val key: Int?, val index: Int, val range: Any?)

object Entries {
    @JvmStatic
    fun create(source: IndexedSource, key: Int?, index: Int, range: Any?): IndexedEntry = IndexedEntry(key, index, range)
}

// Kind 5: observations by subscriber.

/** Observations by key: one value, or an ArrayBuffer of them. */
class ObservationMap {
    private val values = HashMap<Any?, Any>()

    fun get(key: Any?): Any? = values[key]

    fun add(key: Any?, value: Any) {
        when (val current = values[key]) {
            null -> values[key] = value
            is ArrayBuffer -> current.add(value)
            else -> values[key] = ArrayBuffer().apply { add(current); add(value) }
        }
    }
}

/** A growable array of values: items, of which the first count are set. */
class ArrayBuffer {
    var items: Array<Any?> = arrayOfNulls(4)
    var count: Int = 0

    fun add(value: Any?) {
        if (count == items.size) items = items.copyOf(count * 2)
        items[count++] = value
    }
}

/** An observation a subscriber holds. */
interface Observation

/** Who receives the events of the topics it names. */
interface Subscriber {
    val names: List<String>

    fun onEvent(event: Any?, topic: String)
}

/** Merged removal callback; selector 5 forgets the subscriber's observations when it runs. */
class SubscriberRemoval(val subscriber: Subscriber, private val selector: Byte) : () -> Unit {
    override fun invoke() {}
}

object ClientFactory {
    /** Adds observation to the map with the callback that removes it. */
    @JvmStatic
    fun addEntry(map: ObservationMap, observation: Observation, onRemove: Any) = map.add(observation, onRemove)

    /** A text range packed as TextRange packs it: start in the high 32 bits, end in the low. */
    @JvmStatic
    fun rangeOf(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

/** Merged key object; selector 8 keys a scope's values. */
class ScopeKey(private val selector: Byte)

/** Two lists added together. */
class ListPair(val first: List<Any?>, val second: List<Any?>)

// Kind 2: the session's credentials.

/** Merged reader of a session's credentials (selector 7): the access and refresh tokens, null when signed out. */
class SessionCredentials(private val tokens: SessionTokens, private val owner: MultiTypeHolder, private val selector: Byte) :
    () -> Credentials? {
    override fun invoke(): Credentials? = tokens.value?.let { Credentials(it.access, it.refresh) }
}

// Kind 15: the saved state registry of an owner.

typealias StateProvider = androidx.savedstate.SavedStateRegistry.SavedStateProvider

/**
 * A saved state registry: providers by key (under lock), the state restored for the owner until consumed, whether it
 * was restored and attached, and whether state can still be saved.
 */
class SavedStateRegistryProvider(val host: LifecycleOwnerHost, private val onAttach: () -> Unit) {
    val owner: LifecycleSource = LifecycleSource { host.lifecycle }
    val lock = Any()
    val providers = androidx.collection.MutableScatterMap<String, StateProvider>()
    var restoredState: Bundle? = null
    var restored = false
    var attached = false
    var canSaveState = true

    /** Attaches the registry to its owner (once): the owner's hook runs. */
    fun attach() {
        check(!attached) { "SavedStateRegistry was already attached." }
        onAttach()
        attached = true
    }
}

/** An owner's lifecycle, as the registry reads it. */
fun interface LifecycleSource {
    fun lifecycle(): androidx.lifecycle.Lifecycle
}

/** The components to recreate after a restore: their class names, saved under classes_to_restore. */
class RecreationProvider(private val holder: MultiTypeHolder) : StateProvider {
    val classNames: MutableSet<String> = LinkedHashSet()

    override fun saveState(): Bundle = Bundle().apply { putStringArrayList("classes_to_restore", ArrayList(classNames)) }
}

/** A component recreated after a restore (made by its no-argument constructor). */
class RecreatedComponent

object BundleUtils {
    @JvmStatic
    fun readBundle(key: String, bundle: Bundle): Bundle? = bundle.getBundle(key)
}

object Bundles {
    @JvmStatic
    fun of(): Bundle = Bundle()
}

// Kind 20: the text field's undo history.

typealias StateCell<T> = MutableState<T>

enum class EditType { Insert, Delete, Replace }

enum class TextAnchor { Start, End, Inner, NotByUser }

/**
 * A text edit: at index, deleted text replaced by inserted, the selections (packed text ranges) before and after,
 * when, and whether it may merge with the next (mask: the defaults of the constructor).
 */
class TextEditRecord(
    val index: Int,
    val deleted: String,
    val inserted: String,
    val selectionBefore: Long,
    val selectionAfter: Long,
    val timestamp: Long,
    val mergeable: Boolean,
    mask: Int,
) {
    val type: EditType
        get() = when {
            deleted.isEmpty() -> EditType.Insert
            inserted.isEmpty() -> EditType.Delete
            else -> EditType.Replace
        }

    /** Where a deletion left the cursor: Start (backspace), End (forward delete), Inner (a selection), or not by the user. */
    fun deletionAnchor(): TextAnchor {
        if (type != EditType.Delete) return TextAnchor.NotByUser
        val beforeStart = (selectionBefore shr 32).toInt()
        val beforeEnd = selectionBefore.toInt()
        val afterStart = (selectionAfter shr 32).toInt()
        val afterEnd = selectionAfter.toInt()
        if (afterStart != afterEnd) return TextAnchor.NotByUser
        if (beforeStart == beforeEnd) return if (beforeStart > afterStart) TextAnchor.Start else TextAnchor.End
        if (beforeStart == afterStart && beforeStart == index) return TextAnchor.Inner
        return TextAnchor.NotByUser
    }
}

/** The undo and redo stacks, at most capacity edits in all. */
class UndoHistory(val capacity: Int = 100) {
    val undoStack: MutableList<TextEditRecord> = ArrayList()
    val redoStack: MutableList<TextEditRecord> = ArrayList()
}

// Kind 27: a producer and its consumer.

interface ValueProducer

interface ValueConsumer

// The lazy list's layout info.

typealias VisibleItem = LazyListItemInfo

/** A lazy list's layout: its visible items, paddings, orientation and viewport (size packed width << 32 | height). */
interface ListLayoutInfo {
    val visibleItems: List<VisibleItem>
    val afterContentPadding: Int
    val viewportStartOffset: Int
    val viewportEndOffset: Int
    val orientation: Orientation

    fun viewportSize(): Long
}

// Kind 12: a view state's coordinates.

/** A coordinate space an offset is in. */
interface CoordinateSpace

object LocalSpace {
    @JvmField
    val instance: CoordinateSpace = object : CoordinateSpace {
        override fun toString() = "Local"
    }
}

object GlobalSpace {
    @JvmField
    val instance: CoordinateSpace = object : CoordinateSpace {
        override fun toString() = "Global"
    }
}

/** An offset (packed as Compose packs it) and its space. */
class SpacedOffset(val packed: Long, val space: CoordinateSpace)

object OffsetChecks {
    /** Whether the offset is Offset.Unspecified. */
    @JvmStatic
    fun isUnspecified(offset: SpacedOffset): Boolean = offset.packed == 0x7fc000007fc00000L
}

/** A point of a view: its offset in the window. */
fun interface SpaceOrigin {
    fun offset(): Long
}

/** A view's placement: where it is in the window. */
class ViewPlacement(val windowOrigin: SpaceOrigin)

/** A view's transform: its matrix, and whether it is usable. */
class SpaceTransform(val matrix: Matrix, val valid: Boolean = true) {
    companion object {
        @JvmField
        val identity = SpaceTransform(Matrix())
    }
}

/** How local offsets map to the window: the origin, the transform, and the anchor the transform turns about. */
class SpaceMapping(val origin: SpaceOrigin, val transform: SpaceTransform) {
    fun anchor(): SpaceOrigin = origin
}

/** The state of a view: its coordinates, transform and parent. */
interface ViewState {
    fun coordinates(): ViewPlacement?

    fun transform(): SpaceTransform?

    fun parent(): ViewState?
}

object RootLocator {
    /** The window origin of a view's root: the last parent's. */
    @JvmStatic
    fun find(state: ViewState): SpaceOrigin? {
        var current = state
        while (true) current = current.parent() ?: return current.coordinates()?.windowOrigin
    }
}

/** Merged derivation of a view state (selector 0: its coordinates, 1: its transform). */
class ViewStateDerivation(private val holder: MultiTypeHolder, private val selector: Byte) : () -> Any? {
    override fun invoke(): Any? {
        val state = holder.primary as ViewState
        return if (selector == 0.toByte()) state.coordinates() else state.transform()
    }
}

object Offsets {
    @JvmStatic
    fun plus(a: Long, b: Long): Long = pack(x(a) + x(b), y(a) + y(b))

    @JvmStatic
    fun minus(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))

    internal fun x(packed: Long) = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

    internal fun y(packed: Long) = java.lang.Float.intBitsToFloat(packed.toInt())

    internal fun pack(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
}

// The layout nodes' positioned dispatch.

enum class LayoutPhase { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

/** A layout node as the positioned dispatch reads it. */
interface TreeNode {
    val depth: Int
    val layoutDelegate: LayoutDelegate
    val deactivated: Boolean
    val nodeChain: NodeChainHead
    var needsPositionedDispatch: Boolean

    fun measurePending(): Boolean

    fun layoutPending(): Boolean

    fun isPlaced(): Boolean

    fun children(): ObjectRingBuffer<TreeNode>
}

class LayoutDelegate(val state: LayoutPhase)

class NodeChainHead(val head: Any)

/** A node told when its layout is placed. */
interface PositionAwareNode {
    fun onPositioned(coordinates: LayoutCoordinates)
}

object DepthComparator {
    /** Deeper nodes after shallower ones (null last). */
    @JvmField
    val instance: Comparator<TreeNode?> = compareBy(nullsLast()) { it?.depth }
}

object ViewBounds2 {
    /** The layout coordinates of a node's coordinator (kind: the node kind that asks). */
    @JvmStatic
    fun requireCoordinator(node: androidx.compose.ui.Modifier.Node, kind: Int): LayoutCoordinates = node.requireLayoutCoordinates()

    /** The last node of the stack, removed; null when there is none. */
    @JvmStatic
    fun pop(stack: ObjectRingBuffer<androidx.compose.ui.Modifier.Node>?): androidx.compose.ui.Modifier.Node? {
        if (stack == null || stack.size == 0) return null
        val last = stack.content[stack.size - 1]
        stack.content[stack.size - 1] = null
        stack.size--
        return last
    }

    /** offset mapped by the matrix. */
    @JvmStatic
    fun transform(offset: Long, matrix: Matrix): Long {
        val mapped = matrix.map(androidx.compose.ui.geometry.Offset(Offsets.x(offset), Offsets.y(offset)))
        return Offsets.pack(mapped.x, mapped.y)
    }

    /** offset mapped by the matrix's inverse. */
    @JvmStatic
    fun inverseTransform(offset: Long, matrix: Matrix): Long {
        val inverse = Matrix(matrix.values.copyOf()).apply { invert() }
        return transform(offset, inverse)
    }
}

object ViewBounds3 {
    /** Throws as a lateinit property read before it is set. */
    @JvmStatic
    fun throwUninitialized(name: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? =
        kotlinx.coroutines.withContext(context) { block(this) }

    /**
     * The number at the start of s[start until end]: the index after it in the high 32 bits and the float's bits in
     * the low 32 bits (NaN when there is none).
     */
    @JvmStatic
    fun parseNumber(s: String, start: Int, end: Int): Long {
        var index = start
        if (index < end && (s[index] == '-' || s[index] == '+')) index++
        var digits = 0
        while (index < end && s[index].isDigit()) { index++; digits++ }
        if (index < end && s[index] == '.') {
            index++
            while (index < end && s[index].isDigit()) { index++; digits++ }
        }
        if (digits > 0 && index < end && (s[index] == 'e' || s[index] == 'E')) {
            var exponent = index + 1
            if (exponent < end && (s[exponent] == '-' || s[exponent] == '+')) exponent++
            if (exponent < end && s[exponent].isDigit()) {
                while (exponent < end && s[exponent].isDigit()) exponent++
                index = exponent
            }
        }
        val value = if (digits == 0) Float.NaN else s.substring(start, index).toFloat()
        return (index.toLong() shl 32) or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)
    }
}

typealias MoveNode = PathNode.MoveTo

// Kind 6: the OkHttp engine's callback.

typealias NetworkCall = okhttp3.Call

typealias CallContinuation = CancellableContinuation<okhttp3.Response>

/** A call whose continuation has already completed. */
object FinishedState

fun CallContinuation.state(): Any? = if (isCompleted) FinishedState else this

/** An I/O error of the response body's channel; its cause is the real error. */
class ChannelIOException(cause: Throwable) : IOException(cause)

@Suppress("FunctionName")
fun FailureResult(cause: Throwable): kotlin.Result<okhttp3.Response> = kotlin.Result.failure(cause)

object TextSearch {
    @JvmStatic
    fun contains(text: String, other: String, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}

typealias TimeoutConfig = HttpTimeoutConfig

typealias ConnectTimeoutError = io.ktor.client.network.sockets.ConnectTimeoutException

object TimeoutErrors {
    @JvmField
    val logger = KtorSimpleLogger("io.ktor.client.plugins.HttpTimeout")

    @JvmStatic
    fun socketTimeout(request: HttpRequestData, cause: Throwable?): java.net.SocketTimeoutException =
        io.ktor.client.plugins.SocketTimeoutException(request, cause)
}

/** The request's timeouts, when the timeout plugin set them. */
fun HttpRequestData.timeoutConfig(): HttpTimeoutConfig? = getCapabilityOrNull(HttpTimeoutCapability)

val HttpTimeoutConfig.connectTimeout: Long? get() = connectTimeoutMillis

// The image target's state.

typealias LoadedImage = coil3.Image

/** An image's state: what loaded, and its painter. */
data class ImageUiState(val result: Any?, val painter: Painter?)

class ImageHolder(val uiState: MutableState<Any?>)

class ImageTarget(val context: Context)

object ImageStates {
    /** state with result and painter replaced where mask says (bit 1: result, bit 2: painter). */
    @JvmStatic
    fun copy(state: ImageUiState, result: Any?, painter: Painter?, mask: Int): ImageUiState =
        ImageUiState(if (mask and 1 != 0) result else state.result, if (mask and 2 != 0) painter else state.painter)
}

object ImageConversions {
    @JvmStatic
    fun toPainter(image: LoadedImage, context: Context): Painter = BitmapPainter(image.toBitmap(image.width, image.height).asImageBitmap())
}

// The types LimitSaveCoroutine's variants work on: a work runner and its error notice (0), the turn limit's repository and
// notifier (1), the Keystore-encrypted value store (2), and the recomposer loop's view of its runner (3).
package unnamed

import android.content.Context
import android.content.res.Resources
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot
import com.zalsano.app.plus.R
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/** Runs a suspending piece of work (work) through a WorkStep of its own. */
interface WorkRunner {
    suspend fun work()

    /** Runs step from a state machine: COROUTINE_SUSPENDED or the step's result. */
    @Suppress("UNCHECKED_CAST")
    fun run(step: WorkStep, completion: Completion): Any? =
        suspend { step.invoke() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}

/** A runner's step: its work. */
class WorkStep(private val runner: WorkRunner, @Suppress("UNUSED_PARAMETER") completion: Completion?) {
    suspend operator fun invoke() = runner.work()
}

/** A failed piece of work told to the user: message (action_failed when none) in host's snackbar, launched in scope. */
object ErrorNotices {
    @JvmStatic
    fun show(scope: TaskScope, host: MessageHost, context: Context, resources: Resources, message: String?) {
        ActionRunner.run(scope, host.snackbars, context, resources, message ?: resources.getString(R.string.action_failed))
    }
}

/** The turn spending limit (PUT /turn-limit): a null limit removes it. */
class LimitRepository(private val repository: PageRepository, private val request: RequestSpec) {

    suspend fun save(limit: Long?): TurnLimit = Coroutines.unwrap(repository.requestTurnLimit(TurnLimit(limit), request)) as TurnLimit

    /** save(limit) from a state machine: COROUTINE_SUSPENDED or the saved limit. */
    @Suppress("UNCHECKED_CAST")
    fun saveLimit(limit: Long?, completion: Completion): Any? =
        suspend { save(limit) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}

/** Shows a short message to the user. */
fun interface Notifier {
    fun show(message: String)
}

/** A Boolean state (a screen's "saving" flag) set from a state machine. */
class MutableFlag(@JvmField val state: MutableState<Boolean>) {
    fun setValue(value: Boolean) {
        state.value = value
    }
}

/** The preferences being edited (DataStore's MutablePreferences; PreferenceSnapshot.edited gives one). */
typealias PreferenceEditor = MutableMap<PreferenceKey, Any>

/** kotlin.io.encoding.Base64 (Base64Codec.DEFAULT is its Default). */
@OptIn(kotlin.io.encoding.ExperimentalEncodingApi::class)
typealias Base64Variant = kotlin.io.encoding.Base64

/** A value kept encrypted under a key of the Android Keystore (keyManager), stored under VALUE_KEY. */
class SecureStore(@JvmField val keyManager: KeystoreKey) {
    companion object {
        @JvmField
        val VALUE_KEY = PreferenceKey("value")
    }
}

/** An AES key of the Android Keystore (keyStore, of keyStoreType) under alias: generateKey makes it (AES/GCM, 256 bits). */
class KeystoreKey(@JvmField val alias: String, @JvmField val keyStore: KeyStore, private val keyStoreType: String) {
    fun generateKey(): SecretKey {
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreType)
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build(),
        )
        return generator.generateKey()
    }
}

/**
 * The recomposer's loop as its runner body reads it (androidx.compose.runtime.Recomposer keeps these private, and
 * the real Recomposer runs its own loop): nothing in the app implements it.
 */
interface RecomposeLoop {
    val stateLock: Any
    val closeCause: Throwable?
    val state: SharedValue
    var runnerJob: JobHandle?
    val info: Any
    val snapshotInvalidations: MutableCollection<Any>
    fun deriveStateLocked(): CancellableContinuation<Unit>?
    fun knownCompositions(): List<Any?>

    companion object {
        /** The infos of the loops that run, as an OrderedSet. */
        @JvmField
        val RUNNING = SharedValue(OrderedSet(Sentinel.NONE, Sentinel.NONE, kotlinx.collections.immutable.persistentHashMapOf()))
    }
}

/** A composition of the loop: its slot table's slots. */
interface CompositionNode {
    val slotTable: Slots

    interface Slots {
        val slots: Array<Any?>
    }
}

/** A slot that can be invalidated (a recompose scope). */
interface Invalidatable {
    fun invalidate()
}

/** The loop's frame clock. */
typealias ClockHolder = MonotonicFrameClock

/** What the loop runs with its frame clock. */
typealias RunnerBlock = suspend CoroutineScope.(MonotonicFrameClock) -> Unit

/** Runs block with clock in the scope (selector: R8's lambda selector, one body). */
class ScopeBlock(
    private val block: RunnerBlock,
    private val clock: ClockHolder,
    @Suppress("UNUSED_PARAMETER") completion: Completion?,
    @Suppress("UNUSED_PARAMETER") selector: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = block(scope, clock)
}

/** The loop's apply observer: changed states are recorded while the loop is idle or busy, and a waiting frame is resumed. */
class SnapshotObserver(private val loop: RecomposeLoop, @Suppress("UNUSED_PARAMETER") selector: Byte) : (Set<Any>, Snapshot) -> Unit {
    override fun invoke(changed: Set<Any>, snapshot: Snapshot) {
        val resume = synchronized(loop.stateLock) {
            if ((loop.state.getValue() as LoopState) >= LoopState.Idle) {
                loop.snapshotInvalidations.addAll(changed)
                loop.deriveStateLocked()
            } else {
                null
            }
        }
        resume?.resume(Unit)
    }
}

/**
 * The global snapshot's shared state on the runtime's public API: applyObservers set to a longer list registers the
 * added observers (Snapshot.registerApplyObserver), a shorter one disposes of the removed; advance sends the apply
 * notifications of the global snapshot.
 */
object SnapshotGlobals {
    @JvmField
    val lock = Any()

    /** The global snapshot: the current one outside any snapshot scope. */
    @JvmStatic
    val globalSnapshot: Snapshot get() = Snapshot.current

    private val handles = LinkedHashMap<Any?, ObserverHandle>()

    @JvmStatic
    var applyObservers: List<Any?> = emptyList()
        @Suppress("UNCHECKED_CAST")
        set(value) {
            (field - value.toSet()).forEach { handles.remove(it)?.dispose() }
            (value - field.toSet()).forEach { handles[it] = Snapshot.registerApplyObserver(it as (Set<Any>, Snapshot) -> Unit) }
            field = value
        }

    @JvmStatic
    fun advance(@Suppress("UNUSED_PARAMETER") snapshot: Snapshot) {
        Snapshot.sendApplyNotifications()
    }

    /** The current snapshot (the global one outside any snapshot scope). */
    @JvmStatic
    fun currentSnapshot(): Snapshot = Snapshot.current

    /** The global snapshot's changed states not yet applied (null: none). */
    @JvmStatic
    fun modified(): androidx.collection.MutableScatterSet<*>? = SnapshotHandle.globalModified()

    /** Advances the global snapshot so its changes are applied and their observers told. */
    @JvmStatic
    fun checkAndOverwrite() {
        Snapshot.sendApplyNotifications()
    }
}

/** A persistent insertion-ordered set: first and last element, and each element's links to its neighbours. */
class OrderedSet(@JvmField val first: Any?, @JvmField val last: Any?, @JvmField val links: PersistentMap<Any?, Links>) {
    fun isEmpty(): Boolean = links.isEmpty()

    fun remove(element: Any?): OrderedSet {
        val link = links[element] ?: return this
        var map = links.remove(element)
        if (link.previous !== Sentinel.NONE) map = map.put(link.previous, Links(map[link.previous]!!.previous, link.next))
        if (link.next !== Sentinel.NONE) map = map.put(link.next, Links(link.previous, map[link.next]!!.next))
        return OrderedSet(
            if (link.previous === Sentinel.NONE) link.next else first,
            if (link.next === Sentinel.NONE) link.previous else last,
            map,
        )
    }
}

/** An OrderedSet element's neighbours (Sentinel.NONE at either end). */
class Links(@JvmField val previous: Any?, @JvmField val next: Any?)

/** The end-of-chain marker. */
object Sentinel {
    @JvmField
    val NONE = Any()
}

/** A value shared between threads, read with getValue and swapped with compareAndSet. */
class SharedValue(initial: Any?) {
    private val ref = java.util.concurrent.atomic.AtomicReference(initial)

    fun getValue(): Any? = ref.get()

    fun compareAndSet(expect: Any?, update: Any?): Boolean = ref.compareAndSet(expect, update)
}

/** The handle of an observer in SnapshotGlobals.applyObservers: dispose takes it out again. */
class ApplyObserverHandle(private val observer: Any?) : ObserverHandle {
    override fun dispose() {
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers - observer
        }
    }
}

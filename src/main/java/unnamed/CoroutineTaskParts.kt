// The names the merged suspend lambda CoroutineTask uses, under the classes that hold them: kinds 7 and 8 (a secret's
// delete), 12 (the spend report), 13 (a dialog's spend) and 14 (a dialog of the home store); and how a caller runs a kind.
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

typealias ApiService = PageRepository
typealias SecretListState = Settings2DtoState
typealias ReportRepository = ReportClient
typealias ReportRequest = KeyAlias
typealias DialogStore = RequestStateStore

/** The secrets screen's client, base address and list state (kinds 7 and 8). */
class SecretRepository(@JvmField val client: HttpClient, @JvmField val config: RequestSpec, @JvmField val state: StateHolder<Any?>)

/** The list, as kind 7 reads it. */
val Settings2DtoState.items: List<Any?>? get() = entries

/** The state's value set to [update] while it still holds [expect]. */
fun <T> MutableState<T>.compareAndSet(expect: T, update: T): Boolean = (value === expect).also { if (it) value = update }

/** The period's parameter of GET /spend. */
val KeyAlias.key: String get() = period

/** The home store's client and base address (kind 13). */
val RequestStateStore.httpClient: HttpClient get() = source
val RequestStateStore.cycle: RequestSpec get() = context

/** The suspend calls the kinds make, from their state machine. */
fun PageRepository.deleteSecret(id: Long, params: RequestSpec, continuation: Continuation<Any?>): Any? =
    suspend { deleteSecret(id, params) }.startCoroutineUninterceptedOrReturn(continuation)

fun PageRepository.getSpendReport(period: String, zone: String, spec: RequestSpec, continuation: Continuation<Any?>): Any? =
    suspend { getSpendReport(period, zone, spec) }.startCoroutineUninterceptedOrReturn(continuation)

fun DialogApi.fetchDialogSpend(dialogId: String, spec: RequestSpec, continuation: Continuation<Any?>): Any? =
    suspend { fetchDialogSpend(dialogId, spec) }.startCoroutineUninterceptedOrReturn(continuation)

object AsyncUtils {
    /** A repository call's value; a failure throws what it failed with. */
    fun unwrap(result: ApiResult<*>): Any? = result.getOrThrow()

    /** Runs another kind on [continuation]. */
    fun runScoped(task: CoroutineTask, continuation: TaskContinuation): Any? = task.invoke(continuation)
}

/** Loads one dialog into the store (KeyedCall) and gives it. */
fun RequestStateStore.load(id: String, completion: Any?, continuation: Continuation<Any?>): Any? =
    KeyedCall(this, id, completion, 3).startCoroutineUninterceptedOrReturn(continuation)

/** Runs the kind on the caller's continuation and gives its result. */
suspend fun CoroutineTask.await(): Any? = suspendCoroutineUninterceptedOrReturn { invoke(kj0.of(it)) }

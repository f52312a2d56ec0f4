// The dialog screen's extras that DialogLoadTask loads: access token, prices, turn limit and title.
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** [title] is the dialog id whose title [Config.handler] loads. */
class DialogModel(val api: FlowStateClient, val config: Config, val title: String) {

    class Config(val httpClient: HttpClient, val credentials: RequestSpec, val handler: DialogTitle)

    /** The prices (DialogLoadTask kind 2); null until loaded. */
    val spend = mutableStateOf<SpendInfo?>(null)

    /** The account's turn limit (kind 1); null until loaded or when there is none. */
    val items = mutableStateOf<Long?>(null)
}

/** The dialog's title as GET /dialogs/{id} names it. */
class DialogTitle(val httpClient: HttpClient, val spec: RequestSpec) {
    val text = mutableStateOf<String?>(null)

    /** A failed load throws (the caller logs it) and keeps the previous title. */
    suspend fun load(dialogId: String) {
        text.value = DialogApi(httpClient).getDialog(dialogId, spec).getOrThrow().name
    }
}

/**
 * The merged title-loading block, started as a (scope, completion) function: selector 1 loads
 * [dialogId]'s title into [holder].
 */
class TitleLoadTask(
    private val holder: DialogTitle,
    private val dialogId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : TwoArgFunction {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val body: suspend () -> Unit = when (kind.toInt()) {
            else -> { { holder.load(dialogId) } }
        }
        return body.startCoroutineUninterceptedOrReturn(asAny(completion as Continuation<*>))
    }
}

typealias SpendInfo = Prices

/** What getTurnLimit gives, read as a page whose items are the limit. */
typealias ItemsPage = TurnLimit

val TurnLimit.items: Long? get() = limit

/** The fresh access token (FlowStateClient.accessToken) from a state machine: the token, or COROUTINE_SUSPENDED. */
fun FlowStateClient.loadFresh(continuation: Continuation<*>): Any? =
    suspend { accessToken() }.startCoroutineUninterceptedOrReturn(asAny(continuation))

/** PageRepository.fetchPrices from a state machine: the result, or COROUTINE_SUSPENDED. */
fun PageRepository.fetchPrices(spec: RequestSpec, continuation: Continuation<*>): Any? =
    suspend { fetchPrices(spec) }.startCoroutineUninterceptedOrReturn(asAny(continuation))

/** PageRepository.getTurnLimit from a state machine: the result, or COROUTINE_SUSPENDED. */
fun PageRepository.getTurnLimit(spec: RequestSpec, continuation: Continuation<*>): Any? =
    suspend { getTurnLimit(spec) }.startCoroutineUninterceptedOrReturn(asAny(continuation))

@Suppress("UNCHECKED_CAST")
private fun asAny(continuation: Continuation<*>): Continuation<Any?> = continuation as Continuation<Any?>

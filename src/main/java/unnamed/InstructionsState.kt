// The custom instructions' state (GET/PUT /instructions?project=) that PagedLoader saves and FetchContinuation2 reads.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The instructions' text and the version it has on the server. */
data class InstructionsText(val text: String, val version: String?)

/**
 * loading: a save runs; current: the saved instructions (null until loaded); maxLength: the longest text saved (0 or
 * below: any); queued: the server's newer copy after a save met a conflict; page: how often the server saved another
 * text than the one sent.
 */
data class SearchState(
    val loading: Boolean = false,
    val current: InstructionsText? = null,
    val maxLength: Int = 0,
    val queued: InstructionsText? = null,
    val page: Int = 0,
)

/** A save's conflict (409): PagedLoader then queues the server's copy, which FetchContinuation2 kind 1 saves over (keep mine). */
fun isFallbackError(e: LoadException): Boolean = e.statusCode() == 409

/** PagedLoader.load(text) from a state machine (FetchContinuation2): COROUTINE_SUSPENDED, or Unit once saved. */
@Suppress("UNCHECKED_CAST")
fun PagedLoader.fetch(text: String, continuation: Continuation<*>): Any? =
    (suspend { load(text) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

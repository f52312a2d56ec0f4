// The dialog screen's effects that R8 merged under the name s (the screen's calls are mended to DialogEffects, since s is an
// interface): 18 the dialog list follows the session, 19 a restriction notice ends when it expires, 20 a new turn brings the
// list to its end, 21 the list records whether it keeps to its end.
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class DialogEffects(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val selector: Int,
) : DialogEffect() {
    constructor(first: Any?, completion: Any?, selector: Int) : this(first, null, completion, selector)

    override suspend fun run(scope: CoroutineScope): Any? {
        when (selector) {
            // The dialog list (its unseen news, the running turn) follows the session's state.
            18 -> (first as RequestStateStore).execute(second as DialogSession)
            @Suppress("UNCHECKED_CAST")
            19 -> expireNotice(first as MutableState<Any?>)
            20 -> followNewTurns(first as DialogSession, second as LazyListState)
            21 -> trackEnd(first as LazyListState, second as e01)
            else -> throw IllegalArgumentException("DialogEffects selector $selector")
        }
        return Unit
    }

    /** A restriction with an end date is lifted from the prompt when that time comes. */
    private suspend fun expireNotice(notice: MutableState<Any?>) {
        val info = notice.value as? RestrictionInfo ?: return
        val until = info.until ?: return
        delay(until.toEpochMilliseconds() - System.currentTimeMillis())
        if (notice.value === info) notice.value = null
    }

    /** When a turn starts (the user sent a message), the list goes to its end. */
    private suspend fun followNewTurns(session: DialogSession, listState: LazyListState) {
        session.m.map { it.turnId }.distinctUntilChanged().drop(1).filterNotNull().collect {
            LazyListState.l(listState)
        }
    }

    /** Whether the list shows its last row; while it does, new rows keep it at its end. */
    private suspend fun trackEnd(listState: LazyListState, tracker: e01) {
        snapshotFlow { !listState.canScrollForward }.collect { tracker.a = it }
    }
}

// The coroutine a lazy list's scroll-to-index semantics action launches: it scrolls the list to the index.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class NodeScrollCoroutine(
    private val listState: ListState,
    private val index: Int,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::scroll.startCoroutineUninterceptedOrReturn(scope, completion)

    @Suppress("UNUSED_PARAMETER")
    private suspend fun scroll(scope: CoroutineScope) {
        listState.scrollToItem(index)
    }
}

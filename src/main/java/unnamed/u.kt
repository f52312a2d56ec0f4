// The dialog screen's paging effect (selector 23): when the list shows its first rows, the page before them loads.
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

class u(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val selector: Int,
) : DialogEffect() {
    override suspend fun run(scope: CoroutineScope) {
        when (selector) {
            23 -> loadOlder(first as LazyListState, second as DialogSession)
            else -> throw IllegalArgumentException("u selector $selector")
        }
    }

    private suspend fun loadOlder(listState: LazyListState, session: DialogSession) {
        snapshotFlow { listState.layoutInfo.totalItemsCount > 0 && listState.firstVisibleItemIndex < PREFETCH_ROWS }
            .distinctUntilChanged()
            .filter { it }
            .collect {
                try {
                    session.loadNext()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    android.util.Log.w("DialogScreen", "The older messages did not load", e)
                }
            }
    }

    private companion object {
        /** How close to the first row the list gets before the page before it loads. */
        const val PREFETCH_ROWS = 3
    }
}

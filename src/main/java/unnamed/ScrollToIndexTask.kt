// The scroll block that jumps a lazy list to an item: run inside the real LazyListState.scroll.
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.LazyListState

/** completion is the null first frame the shrunk call passes; a suspend function type needs none. */
class ScrollToIndexTask(val state: LazyListState, val index: Int, completion: kj0?) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        LazyLayoutScrollScope(state, scope).snapToItem(index, 0)
    }
}

// foundation's rememberLazyListState under its shrunk name: a list state remembered at the first item.
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer

object wh2 {
    @JvmStatic
    fun a(composer: Composer): LazyListState = LazyStates.remember(composer)
}

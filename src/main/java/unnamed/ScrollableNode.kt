// A scrolling node: its layout holds the real LazyListState that a scroll-to-index request moves.
package unnamed

import androidx.compose.foundation.lazy.LazyListState

interface ScrollableNode {
    val layout: Layout

    /** The lazy layout a node drives. */
    interface Layout {
        val state: LazyListState
    }
}

// foundation's LazyListState under its shrunk name (the dialog's message list); uh2.l(state) keeps the list at its end.
package unnamed

import androidx.compose.foundation.lazy.LazyListState

typealias uh2 = LazyListState

/**
 * Moves the list to its end while it follows the answer as rows arrive: the request is past the last row,
 * and the list's measure clamps it to the last one and fills the viewport back from there.
 */
fun LazyListState.Companion.l(state: LazyListState) {
    state.requestScrollToItem(Int.MAX_VALUE)
}

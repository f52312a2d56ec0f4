/*
 * Scrolls a node's layout to an index at default priority, or runs a node's pending scroll only
 * when the index is 1 or -1.
 */
package unnamed

import kotlin.math.abs

suspend fun scrollNode(node: ScrollableNode, index: Int) {
    val state = node.layout.state
    state.scroll(ScrollPriority.Default, ScrollToIndexTask(state, index, null))
}

suspend fun scrollPending(node: PendingScrollNode, index: Int) {
    if (abs(index) == 1) {
        val scroll = node.pendingScroll
        scroll?.run()
    }
}

// A lazy list's animated scroll back to its first item as each animation frame reads it (foundation's
// LazyLayoutScrollScope: the visible items, snapping to an item, and scrolling by a distance).
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope

class ScrollScope(@JvmField val scope: LazyLayoutScrollScope) {
    /** Snaps the list to an item (a jump when the target is still far away). */
    @JvmField
    val listState: ItemSnapper = ItemSnapper(scope)

    /** Scrolls the list by the frame's distance. */
    @JvmField
    val handler: ScrollHandler = ScrollHandler(scope)

    /** How many items the target lies before the last visible one, negated (the items to pass going forward). */
    fun backwardCount(): Int = TARGET_INDEX - scope.lastVisibleItemIndex

    companion object {
        /** The item the scroll goes to. */
        const val TARGET_INDEX = 0

        /** The distance from the list's scroll position to the target item. */
        @JvmStatic
        fun remaining(scrollScope: ScrollScope): Int = scrollScope.scope.calculateDistanceTo(TARGET_INDEX, 0)

        /** Whether the target item is visible. */
        @JvmStatic
        fun isTargetVisible(scrollScope: ScrollScope): Boolean =
            TARGET_INDEX in scrollScope.scope.firstVisibleItemIndex..scrollScope.scope.lastVisibleItemIndex

        /** Whether the scroll went past the target item in its direction (forward: towards later items). */
        @JvmStatic
        fun isOvershot(forward: Boolean, scrollScope: ScrollScope): Boolean {
            val first = scrollScope.scope.firstVisibleItemIndex
            val offset = scrollScope.scope.firstVisibleItemScrollOffset
            return if (forward) {
                first > TARGET_INDEX || (first == TARGET_INDEX && offset > 0)
            } else {
                first < TARGET_INDEX || (first == TARGET_INDEX && offset < 0)
            }
        }
    }
}

/** Snaps a lazy list to an item. */
class ItemSnapper(private val scope: LazyLayoutScrollScope) {
    /** Snaps to the item at index, at its start. */
    fun scrollToIndex(index: Int, @Suppress("UNUSED_PARAMETER") snap: Boolean) = scope.snapToItem(index, 0)

    /** How many items the first visible one lies past the target. */
    fun forwardCount(): Int = scope.firstVisibleItemIndex - ScrollScope.TARGET_INDEX
}

/** Scrolls a lazy list by a distance. */
class ScrollHandler(private val scope: LazyLayoutScrollScope) {
    /** Scrolls by delta pixels; the distance consumed (less than delta at an edge). */
    fun consume(delta: Float): Float = scope.scrollBy(delta)
}

// A selection container's registry of selectables (foundation's SelectionRegistrar): each selectable's part of the
// current selection, and the selectables in reading order.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class SelectionManager {
    private val selectables = ArrayList<SelectableItem>()
    private val subselections = Subselections()

    /** Each selectable's part of the selection, by selectable id. */
    fun getSubselections(): Subselections = subselections

    fun subscribe(selectable: SelectableItem) {
        selectables.add(selectable)
    }

    fun unsubscribe(selectable: SelectableItem) {
        selectables.remove(selectable)
        subselections.remove(selectable.selectableId)
    }

    /**
     * The selectables in reading order within the container: by their top, then their left, in the container's
     * coordinates; those not laid out come last.
     */
    fun sortedSelectables(containerCoordinates: LayoutCoordinates): ArrayList<SelectableItem> {
        fun position(item: SelectableItem): Offset? =
            item.getLayoutCoordinates()?.takeIf { it.isAttached }?.let { containerCoordinates.localPositionOf(it, Offset.Zero) }
        return ArrayList(
            selectables.sortedWith(
                compareBy<SelectableItem, Float?>(nullsLast()) { position(it)?.y }.thenBy(nullsLast()) { position(it)?.x },
            ),
        )
    }

    /** The subselections by selectable id, with their count as a field. */
    class Subselections {
        private val map = LinkedHashMap<Long, Selection>()

        @JvmField
        var size: Int = 0

        operator fun get(selectableId: Long): Selection? = map[selectableId]

        operator fun set(selectableId: Long, selection: Selection) {
            map[selectableId] = selection
            size = map.size
        }

        fun remove(selectableId: Long) {
            map.remove(selectableId)
            size = map.size
        }

        fun clear() {
            map.clear()
            size = 0
        }
    }
}

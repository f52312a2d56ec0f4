// A selection container's owner (foundation's SelectionManager): its registry of selectables, the current
// selection, and where the container is laid out.
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

abstract class SessionOwner(@JvmField val manager: SelectionManager) {
    /** The selection now shown, or null. */
    abstract fun currentSelection(): Selection?

    /** The container's layout coordinates, which the selectables are ordered in. */
    abstract fun containerCoordinates(): LayoutCoordinates
}

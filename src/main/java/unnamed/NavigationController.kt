// The app's navigation: a back stack of destinations with HomeDestination at the bottom; AppContent shows the top one.
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf

class NavigationController(start: Destination) {
    /** A snapshot list, so the host recomposes when it changes. */
    val backStack: SnapshotStateList<Destination> = mutableStateListOf(start)

    val current: Destination get() = backStack.last()

    fun navigate(destination: Destination) {
        backStack.add(destination)
    }

    /** Pops the top destination; false (and nothing done) at the bottom one. */
    fun back(): Boolean {
        if (backStack.size <= 1) return false
        backStack.removeAt(backStack.lastIndex)
        return true
    }

    /** Replaces the whole stack, e.g. with [HomeDestination] alone. */
    fun reset(destinations: List<Destination>) {
        require(destinations.isNotEmpty()) { "The back stack can't be empty" }
        backStack.clear()
        backStack.addAll(destinations)
    }
}

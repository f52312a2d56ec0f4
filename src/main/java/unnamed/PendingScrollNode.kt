// A node that holds a scroll request to run when a one-step move reaches it (null when none is pending).
package unnamed

interface PendingScrollNode {
    val pendingScroll: BoundsSupplier?
}

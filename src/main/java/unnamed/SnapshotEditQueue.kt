// A store's pending edits, run once against the snapshot envelope by SnapshotCollector and then cleared.
package unnamed

class SnapshotEditQueue {

    @JvmField
    var third: List<SnapshotEdit>? = null

    /** One pending edit of the snapshot. */
    fun interface SnapshotEdit {
        suspend fun edit(envelope: SnapshotEnvelope)
    }
}

/*
 * Builds a SnapshotResult from the scope's current snapshot data after each pending edit in the
 * holder's queue acts on a shared envelope. The queue is cleared afterwards, so edits run once.
 * The model version is the data's hash code, or 0 when the data is null.
 */
package unnamed

class SnapshotCollector(
    private val scope: CoroutineScopeHolder,
    private val holder: SnapshotEditQueue,
) {
    suspend fun collect(): SnapshotResult {
        val settled = SnapshotLock()
        val shouldWriteBack = Flag()
        val stateToWrite = ValueCell<Any?>()

        stateToWrite.value = scope.readSnapshot(true).data

        val buffer = SnapshotEnvelope(
            settled = settled,
            shouldWriteBack = shouldWriteBack,
            stateToWrite = stateToWrite,
            scope = scope,
        )

        holder.third?.forEach { it.edit(buffer) }
        holder.third = null

        // The write-back flag is set while the lock is held, and finally releases the lock even if
        // that step throws.
        settled.lock()
        try {
            shouldWriteBack.value = true
        } finally {
            settled.unlock(null)
        }

        val serialized: Any? = stateToWrite.value

        return SnapshotResult(
            modelVersion = serialized?.hashCode() ?: 0,
            providerVersion = scope.versionSource().currentVersion(),
            data = serialized,
        )
    }
}

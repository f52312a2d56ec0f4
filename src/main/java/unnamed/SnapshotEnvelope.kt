// What pending edits of a snapshot see: the settle lock, the write-back flag, the state to write and the store's scope.
package unnamed

class SnapshotEnvelope(
    @JvmField val settled: SnapshotLock,
    @JvmField val shouldWriteBack: Any,
    @JvmField val stateToWrite: ValueCell<Any?>,
    @JvmField val scope: CoroutineScopeHolder,
)

// A lock of the snapshot write-back (kotlinx.coroutines.sync.Mutex).
package unnamed

import kotlinx.coroutines.sync.Mutex

class SnapshotLock : Mutex by Mutex()

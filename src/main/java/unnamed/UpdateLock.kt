package unnamed

import kotlinx.coroutines.sync.Mutex

/** kotlinx.coroutines.sync.Mutex that lets one update check run at a time. */
class UpdateLock : Mutex by Mutex()

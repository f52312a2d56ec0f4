package unnamed

/** Outcome of an update check: the newer build (its version name) is being installed. */
data class UpdateInstalling(val version: String)

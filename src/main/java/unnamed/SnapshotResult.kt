// A store's data with the versions it was read at (modelVersion is the data's hash).
package unnamed

class SnapshotResult(
    @JvmField val modelVersion: Int,
    @JvmField val providerVersion: Int,
    @JvmField val data: Any?,
)

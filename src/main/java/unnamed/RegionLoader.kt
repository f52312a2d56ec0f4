// Opens an image for region decoding: load() on a request gives the decoder and the dispatcher that runs it.
package unnamed

interface RegionLoader {
    suspend fun RegionRequest.load(): RegionResult
}

/*
 * A suspending function object that looks up the request's key in the LimitStore, passing the
 * sink; kind 0 and every other kind make this same call.
 */
package unnamed

class LookupContinuation(
    repository: LimitStore,
    request: LookupRequest,
    sink: ResultSink,
    kind: Byte
) : suspend () -> Any? {
    private val kind: Byte = kind
    private val repository: LimitStore = repository
    private val request: LookupRequest = request
    private val sink: ResultSink = sink

    override suspend fun invoke(): Any? {
        return when (kind) {
            0.toByte() -> repository.lookup(request.key, sink)
            else -> repository.lookup(request.key, sink)
        }
    }
}

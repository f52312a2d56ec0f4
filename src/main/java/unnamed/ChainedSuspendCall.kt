package unnamed

class ChainedSuspendCall(
    private val inner: suspend () -> Any?,
    private val mode: Byte
) : suspend (wk0) -> Any? {
    // Mode 0 hands back the inner result; the other modes only run it and return Unit.
    override suspend fun invoke(scope: wk0): Any? =
        when (mode) {
            0.toByte() -> Coroutines.runSuspend(inner)
            1.toByte() -> {
                inner()
                Unit
            }
            else -> {
                inner()
                Unit
            }
        }

}

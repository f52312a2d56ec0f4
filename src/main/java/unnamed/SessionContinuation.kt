/*
 * A suspending function over a wk0 argument whose kind picks a DialogSession call: 0 loads with
 * null, 1 loads the next part, and any other kind clears and returns Unit.
 */
package unnamed

class SessionContinuation(
    turn: DialogSession,
    kind: Byte
) : suspend (wk0) -> Any? {
    private val kind: Byte = kind
    private val turn: DialogSession = turn

    override suspend fun invoke(scope: wk0): Any? {
        return when (kind) {
            0.toByte() -> turn.load(null)
            1.toByte() -> turn.loadNext()
            else -> {
                turn.clear()
                Unit
            }
        }
    }
}

/*
 * Emits the held request to the sink, either wrapped in a RequestWrapper or as it is.
 */
package unnamed

class SuspendCallRunner(
    private val context: Request,
    private val update: EventSink,
) {
    suspend fun run() {
        update.emit(RequestWrapper(context))
    }

    suspend fun forward() {
        update.emit(context)
    }
}

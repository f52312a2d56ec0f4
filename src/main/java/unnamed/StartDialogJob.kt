/*
 * Performs one repository action chosen by kind: kind 0 retrieves a turn for remoteId, and any
 * other kind streams a session flow into StateCollector.
 */
package unnamed

import kotlinx.coroutines.flow.channelFlow

class StartDialogJob(
    private val a: Repository,
    private val remoteId: String,
    private val kind: Byte,
) {

    suspend operator fun invoke() {
        when (kind) {
            0.toByte() -> a.retrieveTurn(remoteId)
            else -> {
                try {
                    val session = a.session
                    channelFlow(SessionProducer(remoteId, session))
                        .collect(StateCollector(a))
                } catch (e: RequestException) {
                    // On a RequestException, clears busy and refreshes before surfacing the error
                    // detail as an ErrorEvent.
                    a.busy = false
                    a.refresh()
                    a.dispatch(ErrorEvent(e.error.detail))
                }
            }
        }
    }

}

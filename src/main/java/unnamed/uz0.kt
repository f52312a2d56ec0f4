// The dialog screen's mark-seen effect: while the dialog has unseen news and the screen is STARTED, tells the service it was seen.
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class uz0(
    private val markRead: Boolean,
    private val dialogs: RequestStateStore,
    private val dialogId: String,
    private val lifecycleState: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : DialogEffect() {
    override suspend fun run(scope: CoroutineScope) {
        dialogs.markDialogSeen(markRead, dialogId, StateHolder.of(lifecycleState.value as LifecycleState))
    }
}

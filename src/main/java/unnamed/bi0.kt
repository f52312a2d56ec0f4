// Small blocks of the chat items (kind 7: LocalChatItems' default; 8: the activity label's semantics; 9: the elapsed time's).
package unnamed

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

class bi0(private val kind: Byte) : ComposeAction, fo1 {

    /** kind 7: no chat items were provided. */
    override fun invoke(): Any? = error("LocalChatItems not provided")

    override fun k(value: Any?): Any? {
        val receiver = value as SemanticsPropertyReceiver
        when (kind.toInt()) {
            // The activity label is a live region: a new activity is announced.
            8 -> receiver.liveRegion = LiveRegionMode.Polite
            // The elapsed time says nothing (it changes every second).
            else -> Unit
        }
        return Unit
    }
}

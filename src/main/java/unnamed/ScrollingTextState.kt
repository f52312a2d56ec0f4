// A scrolling text field's core node as its scroll-to-cursor step reads it: the field's real ScrollState and the layout holding its BringIntoViewRequester.
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester

interface ScrollingTextState {
    val timing: ScrollState
    val host: Host

    /** The field's text layout state. */
    interface Host {
        val taskRunner: BringIntoViewRequester
    }
}

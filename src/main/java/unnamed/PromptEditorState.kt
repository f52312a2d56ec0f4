// The dialog's prompt editor: its text, whether the field is collapsed, the files attached to the draft and the message being edited.
package unnamed

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PromptEditorState {
    /** The draft's text. */
    @JvmField
    val text = TextFieldState()

    /** True while the field is expanded (the toggle shows the inverse). */
    @JvmField
    val toggleState: MutableState<Boolean> = mutableStateOf(false)

    private val attached = mutableStateListOf<Attachment>()

    private val editingFrom = MutableStateFlow<Long?>(null)

    /**
     * The id (as a number) of the user's message being edited, or null. The list dims that message and
     * those after it, which sending the edit replaces.
     */
    val e: StateFlow<Long?> = editingFrom.asStateFlow()

    /** The files attached to the draft. */
    fun attachments(): List<Attachment> = attached

    /** Attaches an uploaded file to the draft. */
    fun attach(file: Attachment) {
        attached.add(file)
    }

    /** Takes a file off the draft. */
    fun detach(file: Attachment) {
        attached.remove(file)
    }

    /** Takes every file off the draft (it was sent). */
    fun detachAll() {
        attached.clear()
    }

    /** Starts editing [message]: its text becomes the draft. Messages whose id is not a number can't be edited. */
    fun edit(message: ChatMessage, text: String) {
        val id = n15.r0(message.id) ?: return
        editingFrom.value = id
        this.text.setTextAndPlaceCursorAtEnd(text)
    }

    /** Stops editing: the draft is emptied. */
    fun clear() {
        if (editingFrom.value != null) {
            editingFrom.value = null
            text.clearText()
        }
    }
}

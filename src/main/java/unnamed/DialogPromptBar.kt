// The dialog screen's prompt bar (Scaffold bottom slot): the draft's text field, and send (or, while a turn runs, send now and stop).
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The dialog screen's prompt bar. Its arguments are the screen's states and sends; the bar uses those a plain prompt needs. */
@Suppress("UNUSED_PARAMETER")
class fz0(
    private val choices: ModelChoices,
    private val session: State<*>,
    private val language: String,
    private val dialogSession: DialogSession,
    private val scope: wk0,
    private val resources: Resources,
    private val context: Context,
    private val commandsFailed: String,
    private val queueFailed: String,
    private val localizer: iv3,
    private val editor: PromptEditorState,
    private val actions: cw0,
    private val screen: gv3,
    private val dialog: DialogDto?,
    private val readyMarker: MutableState<Any?>,
    private val commands: List<*>,
    private val viewModel: DialogViewModel,
    private val dialogs: RequestStateStore,
    private val dialogId: String,
    private val modelFailed: String,
    private val sendEdit: lo1,
    private val sendMessage: lo1,
    private val sendChecked: lo1,
    private val answer: jo1,
    private val errorStop: String,
    private val maxFilesText: String,
    private val messageHost: SnackbarHostState,
    private val pendingNotice: MutableState<Any?>,
) : jo1 {
    private val content: @Composable () -> Unit = {
        val chat = session.value as ChatState
        val running = chat.turnStatus != TurnStatusKind.READY
        val editing = editor.e.collectAsState().value != null
        // A dialog just started from home (DialogStarter) leaves its text as the list store's pending draft: it is sent here.
        LaunchedEffect(dialogId) {
            val draft = dialogs.pendingDraft
            if (draft != null && draft.first == dialogId) {
                dialogs.pendingDraft = null
                (sendChecked as PromptSend).send((draft.second as DraftState).text, emptyList(), emptyList())
            }
        }
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            if (editing) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.prompt_editing), Modifier.weight(1f))
                    TextButton(onClick = { editor.clear() }) { Text(stringResource(R.string.cancel)) }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                BasicTextField(
                    state = editor.text,
                    modifier = Modifier.weight(1f).border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small).padding(12.dp),
                    enabled = !chat.readOnly,
                    textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
                )
                if (running) {
                    val stopping = chat.turnStatus == TurnStatusKind.STOPPING
                    TextButton(onClick = { stop() }, enabled = !stopping) {
                        Text(stringResource(if (stopping) R.string.prompt_stopping else R.string.prompt_stop))
                    }
                }
                TextButton(onClick = { send(editing) }, enabled = !chat.readOnly) {
                    Text(stringResource(if (running && !editing) R.string.prompt_urgent else R.string.rating_send))
                }
            }
        }
    }

    /** Sends the draft (the edit while editing, else a message, into the running turn if one runs); a sent draft is emptied. */
    private fun send(editing: Boolean) {
        val text = editor.text.text.toString().trim()
        if (text.isEmpty()) return
        val send = (if (editing) sendEdit else sendChecked) as PromptSend
        (scope as CoroutineScope).launch {
            if (send.send(text, emptyList(), emptyList()) && !editing) editor.text.clearText()
        }
    }

    /** Stops the running turn; a failure is said in the snackbar. */
    private fun stop() {
        (scope as CoroutineScope).launch {
            try {
                dialogSession.stopCommand("")
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                messageHost.showSnackbar(errorStop)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun i(first: Any?, second: Any?): Any {
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(QuestionSender.real(first), second as Int)
        return Unit
    }
}

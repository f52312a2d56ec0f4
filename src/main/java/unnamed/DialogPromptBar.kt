// The dialog screen's bottom slot (AgentQueueScreen's place): the queue while a turn runs, and the prompt panel (PromptEditorContent)
// with send, edit, stop, queue and urgent sends, attachments (uploaded as they are picked) and the model picker; a restriction a
// send was refused for shows in the panel's place (AgentQueueScreen's details view).
package unnamed

import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The dialog screen's bottom slot. Its arguments are the screen's states and sends. */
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
        val queue = dialogSession.queue.collectAsState().value
        // A dialog just started from home (DialogStarter) leaves its text as the list store's pending draft: it is sent here.
        LaunchedEffect(dialogId) {
            val draft = dialogs.pendingDraft
            if (draft != null && draft.first == dialogId) {
                dialogs.pendingDraft = null
                (sendChecked as PromptSend).send((draft.second as DraftState).text, emptyList(), emptyList())
            }
        }
        val uploads = remember { m93.J(DialogUiState()) } as f13<Any?>
        val recording = remember { PanelState() }
        val picker = remember { ModelPicker() }
        // A recorded voice note is attached as a picked file is, under a name of its own (the recorder reuses its file).
        val header = remember {
            HeaderContent(AudioRecorder(context, recording.status) { file ->
                val note = java.io.File(file.parentFile, "voice-${System.currentTimeMillis()}.m4a")
                attach(listOf(android.net.Uri.fromFile(if (file.renameTo(note)) note else file)), uploads)
            })
        }
        val voice = remember { PanelOptions(RecordButtonState()) }
        val draftEmpty = editor.text.text.isBlank() && editor.attachments().isEmpty()
        val config = PromptEditorConfig(
            enabled = !chat.readOnly,
            showToggle = false,
            showActions = running && !editing,
            actionsEnabled = !draftEmpty,
            canSend = !chat.readOnly,
            sendState = when {
                editing -> SendState.SAVE_EDIT
                chat.turnStatus == TurnStatusKind.STOPPING -> SendState.STOPPING
                running -> SendState.STOP
                else -> SendState.SEND
            },
        )
        Column(Modifier.fillMaxWidth()) {
            if (queue.items.isNotEmpty()) {
                QueuePanel(queue, dialogSession, editor, messageHost, queueFailed, scope as CoroutineScope)
            }
            // A restriction a send was refused for takes the prompt's place while no turn runs, until it ends.
            val notice = pendingNotice.value as? RestrictionInfo
            if (notice != null && !running) {
                RestrictionNotice(notice, RequestFailures.action(Restricted(notice), localizer)!!.i as String,
                    fh(scope as CoroutineScope, messageHost, context, resources, 1))
            } else {
                PromptEditorContent(
                    chat.suggestions, editor, editing, config, recording, uploads, actions, sendMessage, sendEdit,
                    un1Of { stop() }, scope, answer, header, voice, un1Of { }, commands, picker, choices.modelChoice, true,
                    fo1Of { chooseModel(it as String) }, sendChecked, fo1Of { attach(it as List<*>, uploads) },
                ).i(Composer.of(currentComposer), 0)
            }
        }
    }

    /** Uploads the picked files (content Uris) with the presigned multipart upload; each becomes an attachment of the draft. */
    private fun attach(uris: List<*>, uploads: f13<Any?>) {
        // A message takes at most 10 files (the screen's maxFilesText says so).
        if (editor.attachments().size + (uploads.value as DialogUiState).attachments.size + uris.size > 10) {
            (scope as CoroutineScope).launch { messageHost.showSnackbar(maxFilesText) }
            return
        }
        for (uri in uris) {
            val source = FileUploadSource(context, uri as android.net.Uri)
            (scope as CoroutineScope).launch {
                val name = source.getName()
                fun show(file: UploadingFile?) {
                    val others = (uploads.value as DialogUiState).attachments.filter { it.name != name }
                    uploads.value = DialogUiState(if (file == null) others else others + file)
                }
                show(UploadingFile(name, 0f, false))
                try {
                    val receipt = screen.createAgentClient().upload(source, ProgressReporter { fraction, _, _ ->
                        show(UploadingFile(name, fraction.toFloat(), false))
                    }) as UploadReceipt
                    show(null)
                    editor.attach(Attachment(source.length(), name, receipt.id))
                } catch (e: Exception) {
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    android.util.Log.w("DialogScreen", "The upload of $name failed", e)
                    show(UploadingFile(name, 0f, true))
                }
            }
        }
    }

    /** Saves the chosen model (POST /model-choice); a refusal or failure is said in the snackbar. */
    private fun chooseModel(id: String) {
        (scope as CoroutineScope).launch {
            if (!viewModel.chooseModel(id)) messageHost.showSnackbar(modelFailed)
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

private fun un1Of(block: () -> Unit): un1 = object : un1 {
    override fun b(): Any {
        block()
        return Unit
    }
}

private fun fo1Of(block: (Any?) -> Unit): fo1 = object : fo1 {
    override fun k(value: Any?): Any {
        block(value)
        return Unit
    }
}

/** The account's restriction (until when, if the server said) with the support link, which [open] opens. */
@Composable
private fun RestrictionNotice(info: RestrictionInfo, link: String, open: fo1) {
    val until = info.until
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            if (until == null) stringResource(R.string.restriction_notice)
            else stringResource(R.string.restriction_notice_until, DateUtils.formatDateTime(LocalContext.current,
                until.toEpochMilliseconds(), DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)),
            style = MaterialTheme.typography.bodyMedium,
        )
        TextButton(onClick = { open.k(link) }) { ActionButtonContent(29).invoke(this, Composer.of(currentComposer), 0) }
    }
}

/**
 * The dialog's queue while a turn runs (AgentQueueScreen's list through DialogSession's queue calls): each message with
 * edit, move up or down, delete; clear all, and resume when the queue is paused. A failed call is said in the snackbar.
 */
@Composable
private fun QueuePanel(queue: QueueDto, session: DialogSession, editor: PromptEditorState, messageHost: SnackbarHostState,
                       queueFailed: String, scope: CoroutineScope) {
    var editing by remember { mutableStateOf<QueuedMessageDto?>(null) }
    val editText = remember { TextFieldState() }
    fun call(block: suspend () -> Unit) {
        scope.launch {
            try {
                block()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                messageHost.showSnackbar(queueFailed)
            }
        }
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.weight(1f))
            if (queue.paused) TextButton(onClick = { call { session.resumeQueue() } }) { Text(stringResource(R.string.queue_resume)) }
            TextButton(onClick = { call { session.clearQueue() } }) { Text(stringResource(R.string.queue_clear)) }
        }
        queue.items.forEachIndexed { index, item ->
            if (editing?.id == item.id) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    BasicTextField(editText, Modifier.weight(1f).padding(8.dp),
                        textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface))
                    TextButton(onClick = { editing = null }) { Text(stringResource(R.string.queue_cancel)) }
                    TextButton(onClick = {
                        val text = editText.text.toString().trim()
                        if (text.isNotEmpty()) call { session.editQueued(item, text); editing = null }
                    }) { Text(stringResource(R.string.queue_save)) }
                }
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(item.text, Modifier.weight(1f), maxLines = 2, style = MaterialTheme.typography.bodyMedium)
                    if (index > 0) IconButton(onClick = { call { session.moveQueued(item.id, index - 1) } }) {
                        AppIcon("arrow-up", stringResource(R.string.queue_move_up))
                    }
                    if (index < queue.items.size - 1) IconButton(onClick = { call { session.moveQueued(item.id, index + 1) } }) {
                        AppIcon("arrow-down", stringResource(R.string.queue_move_down))
                    }
                    IconButton(onClick = {
                        editText.setTextAndPlaceCursorAtEnd(item.text)
                        editing = item
                    }) { AppIcon("pencil", stringResource(R.string.edit)) }
                    IconButton(onClick = { call { session.deleteQueued(item.id) } }) { AppIcon("trash-2", stringResource(R.string.delete)) }
                }
            }
        }
    }
}

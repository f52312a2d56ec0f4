// The dialog screen's bottom slot fz0 runs through the first-commit AgentQueueScreen: the queue (QueueComposables), the
// prompt panel (DialogPromptPanel, through EnumBase.render: PromptEditorContent with send, edit, stop, queue and urgent sends,
// attachments uploaded as they are picked, and the model picker), and a restriction a send was refused for in the panel's
// place (OffsetUtils.drawValue); the merged lambdas it remembers (QueueAction, ButtonAction, ClearAction, FooterAction,
// SuspendStatusAction).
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The dialog screen's bottom slot: AgentQueueScreen on the screen's states and sends; a new dialog's pending draft is sent here. */
class fz0(
    load: LoadState, session: State<*>, language: String, dialogSession: DialogSession, scope: wk0, resources: Resources,
    context: Context, commandsFailed: String, queueFailed: String, localizer: iv3, editor: PromptEditorState, actions: cw0,
    screen: gv3, dialog: DialogDto?, readyMarker: MutableState<Any?>, commands: List<*>, viewModel: DialogViewModel,
    private val dialogs: RequestStateStore, private val dialogId: String, modelFailed: String, sendEdit: lo1, sendMessage: lo1,
    private val sendChecked: lo1, answer: jo1, errorStop: String, maxFilesText: String, messageHost: SnackbarHostState,
    pendingNotice: MutableState<Any?>,
) : jo1 {
    private val queueScreen = AgentQueueScreen(load, session, language, dialogSession, scope, resources, context, commandsFailed,
        queueFailed, localizer, editor, actions, screen, dialog, readyMarker, commands, viewModel, dialogs, dialogId, modelFailed,
        sendEdit, sendMessage, sendChecked, answer, errorStop, maxFilesText, messageHost, pendingNotice)

    private val content: @Composable () -> Unit = {
        // A dialog just started from home (DialogStarter) leaves its text as the list store's pending draft: it is sent here.
        LaunchedEffect(dialogId) {
            val draft = dialogs.pendingDraft
            if (draft != null && draft.first == dialogId) {
                dialogs.pendingDraft = null
                (sendChecked as PromptSend).send((draft.second as DraftState).text, emptyList(), emptyList())
            }
        }
        queueScreen.invoke(Composer.of(currentComposer), 0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun i(first: Any?, second: Any?): Any {
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(QuestionSender.real(first), second as Int)
        return Unit
    }
}

/**
 * The prompt panel (EnumBase.render): PromptEditorContent on the dialog's state and the prompt editor, with the sends, stop
 * ([onStop]), the model picker on the account's choice ([onModelSelected] saves it) and the attachments, uploaded through the
 * client [uploads] gives; more than 10 files are refused with [onMaxFiles].
 */
class DialogPromptPanel(
    private val state: QueueUiState, private val editor: PromptEditorState, private val actions: DialogFileOpener,
    private val uploads: ComposeAction, private val options: List<*>, private val selected: ModelChoices,
    private val onModelSelected: SuspendFunction, private val sendEdit: lo1, private val sendMessage: lo1, private val sendChecked: lo1,
    private val answer: jo1, private val onStop: ComposeAction, private val onMaxFiles: ComposeAction,
) : jo1 {
    private val content: @Composable () -> Unit = {
        val chat = state as ChatState
        val running = chat.turnStatus != TurnStatusKind.READY
        val editing = editor.e.collectAsState().value != null
        val composer = currentComposer
        val scope = remember { cp0.z(composer) }
        val uploading = remember { m93.J(DialogUiState()) } as f13<Any?>
        val recording = remember { PanelState() }
        val picker = remember { ModelPicker() }
        val context = LocalContext.current
        // A recorded voice note is attached as a picked file is, under a name of its own (the recorder reuses its file).
        val header = remember {
            HeaderContent(AudioRecorder(context, recording.status) { file ->
                val note = java.io.File(file.parentFile, "voice-${System.currentTimeMillis()}.m4a")
                attach(listOf(android.net.Uri.fromFile(if (file.renameTo(note)) note else file)), uploading, context, scope)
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
        PromptEditorContent(
            chat.suggestions, editor, editing, config, recording, uploading, actions, sendMessage, sendEdit,
            un1Of { onStop.invoke() }, scope, answer, header, voice, un1Of { }, options, picker, selected.modelChoice, true,
            fo1Of { onModelSelected.invoke(it) }, sendChecked, fo1Of { attach(it as List<*>, uploading, context, scope) },
        ).i(Composer.of(currentComposer), 0)
    }

    /** Uploads the picked files (content Uris) with the presigned multipart upload; each becomes an attachment of the draft. */
    private fun attach(uris: List<*>, uploading: f13<Any?>, context: Context, scope: CoroutineScope) {
        // A message takes at most 10 files.
        if (editor.attachments().size + (uploading.value as DialogUiState).attachments.size + uris.size > 10) {
            onMaxFiles.invoke()
            return
        }
        for (uri in uris) {
            val source = FileUploadSource(context, uri as android.net.Uri)
            scope.launch {
                val name = source.getName()
                fun show(file: UploadingFile?) {
                    val others = (uploading.value as DialogUiState).attachments.filter { it.name != name }
                    uploading.value = DialogUiState(if (file == null) others else others + file)
                }
                show(UploadingFile(name, 0f, false))
                try {
                    val receipt = (uploads.invoke() as ServiceClient).upload(source, ProgressReporter { fraction, _, _ ->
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

    @Suppress("UNCHECKED_CAST")
    override fun i(first: Any?, second: Any?): Any {
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(QuestionSender.real(first), second as Int)
        return Unit
    }
}

/** Says [text] in the snackbar (kind 0: commands, 1: the queue, 2: the files' limit). */
class QueueAction(private val text: String, private val scope: CoroutineScope, private val messageHost: SnackbarHostState,
                  context: Context, resources: Resources, private val kind: Byte) : ComposeAction {
    override fun invoke(): Any {
        scope.launch { messageHost.showSnackbar(text) }
        return Unit
    }
}

/** Stops the running turn (kind 5); a failure is said in the snackbar with [failed]. */
class ButtonAction(private val scope: CoroutineScope, private val session: DialogSession, private val failed: String,
                   private val messageHost: SnackbarHostState, context: Context, resources: Resources, private val kind: Byte) : ComposeAction {
    override fun invoke(): Any {
        scope.launch {
            try {
                session.stopCommand("")
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                messageHost.showSnackbar(failed)
            }
        }
        return Unit
    }
}

/** Saves the model picked for the dialog [dialogId] as the account's choice (POST /model-choice); a failure says [failed]. */
class ClearAction(private val scope: CoroutineScope, private val dialogs: RequestStateStore, private val dialogId: String,
                  private val failed: String, private val messageHost: SnackbarHostState, context: Context, resources: Resources) : SuspendFunction {
    override fun invoke(id: Any?): Any {
        scope.launch { if (!dialogs.chooseModel(id as String)) messageHost.showSnackbar(failed) }
        return Unit
    }
}

/** Opens the link it is given (kind 2), as fh does: without a browser the user is told. */
class FooterAction(private val scope: CoroutineScope, private val messageHost: SnackbarHostState, private val context: Context,
                   private val resources: Resources, private val kind: Byte) : SuspendFunction {
    override fun invoke(url: Any?): Any = fh(scope, messageHost, context, resources, 1).k(url)
}

/** The client the dialog's uploads go through (kind 2): the screen's presigned multipart upload. */
class SuspendStatusAction(scope: CoroutineScope, private val screen: AgentApiClient, dialog: DialogDto?, ready: State<*>,
                          private val kind: Byte) : ComposeAction {
    override fun invoke(): Any = screen.createAgentClient()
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

/** The queue's and the notice's composables as AgentQueueScreen and OffsetUtils.drawValue call them. */
object QueueComposables {
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Any?, content: @Composable () -> Unit) =
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(QuestionSender.real(composer), 0)

    /** Runs a queue call (a suspend function reference, handed its continuation); a failure is said through [onFailed]. */
    private fun call(scope: CoroutineScope, onFailed: ComposeAction, block: (Any?) -> Any?) {
        scope.launch {
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { block(it) }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                onFailed.invoke()
            }
        }
    }

    /**
     * The queue's header, handed the urgent messages the running turn has not taken up, the language, the stop reference and
     * a failure action. Its body is not in the first commit, and those messages already show, dimmed, in the list: it draws nothing.
     */
    @JvmStatic
    fun queueHeader(items: List<*>, language: String, stop: SuspendFunction2<*, *, *>, onFailed: ComposeAction, composer: Any?, changed: Int) {
    }

    /**
     * The dialog's queue while messages wait: each message with edit, move up or down, delete; clear all, and resume when
     * the queue is paused. A failed call is said through [onFailed].
     */
    @JvmStatic
    fun queueBody(queue: QueueDto, items: List<*>, edit: ItemModifier, delete: SuspendFunction2<Any?, Any?, Any?>, move: ItemModifier,
                  clear: SuspendFunction, resume: SuspendFunction, onFailed: ComposeAction, composer: Any?, changed: Int) = compose(composer) {
        if (items.isEmpty()) return@compose
        val scope = rememberCoroutineScope()
        var editing by remember { mutableStateOf<QueuedMessageDto?>(null) }
        val editText = remember { TextFieldState() }
        Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.weight(1f))
                if (queue.paused) TextButton(onClick = { call(scope, onFailed) { resume.invoke(it) } }) { Text(stringResource(R.string.queue_resume)) }
                TextButton(onClick = { call(scope, onFailed) { clear.invoke(it) } }) { Text(stringResource(R.string.queue_clear)) }
            }
            items.forEachIndexed { index, entry ->
                val item = entry as QueuedMessageDto
                if (editing?.id == item.id) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        BasicTextField(editText, Modifier.weight(1f).padding(8.dp),
                            textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface))
                        TextButton(onClick = { editing = null }) { Text(stringResource(R.string.queue_cancel)) }
                        TextButton(onClick = {
                            val text = editText.text.toString().trim()
                            if (text.isNotEmpty()) {
                                editing = null
                                call(scope, onFailed) { edit.invoke(item, text, it) }
                            }
                        }) { Text(stringResource(R.string.queue_save)) }
                    }
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(item.text, Modifier.weight(1f), maxLines = 2, style = MaterialTheme.typography.bodyMedium)
                        if (index > 0) IconButton(onClick = { call(scope, onFailed) { move.invoke(item.id, index - 1, it) } }) {
                            AppIcon("arrow-up", stringResource(R.string.queue_move_up))
                        }
                        if (index < items.size - 1) IconButton(onClick = { call(scope, onFailed) { move.invoke(item.id, index + 1, it) } }) {
                            AppIcon("arrow-down", stringResource(R.string.queue_move_down))
                        }
                        IconButton(onClick = {
                            editText.setTextAndPlaceCursorAtEnd(item.text)
                            editing = item
                        }) { AppIcon("pencil", stringResource(R.string.edit)) }
                        IconButton(onClick = { call(scope, onFailed) { delete.invoke(item.id, it) } }) {
                            AppIcon("trash-2", stringResource(R.string.delete))
                        }
                    }
                }
            }
        }
    }

    /** The account's restriction (until when, if the server said) with the support link the server info gives. */
    @JvmStatic
    fun restrictionNotice(info: RestrictionInfo, localizer: ServerInfo, composer: Any?) = compose(composer) {
        val until = info.until
        val context = LocalContext.current
        val link = RequestFailures.action(Restricted(info), localizer)!!.i as String
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(
                if (until == null) stringResource(R.string.restriction_notice)
                else stringResource(R.string.restriction_notice_until, DateUtils.formatDateTime(context,
                    until.toEpochMilliseconds(), DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)),
                style = MaterialTheme.typography.bodyMedium,
            )
            TextButton(onClick = {
                try {
                    OffsetUtils.openUrl(context, link)
                } catch (e: android.content.ActivityNotFoundException) {
                    android.util.Log.w("DialogScreen", "No app opens $link", e)
                }
            }) { ActionButtonContent(29).invoke(this, Composer.of(currentComposer), 0) }
        }
    }
}

// The dialog screen's sends, each run through ComposeHelpers.runAgentCall (a failure is reported and gives false): a01 a new
// message, c01 the edited message (from the message being edited), d01 a message while a turn runs (sent into it as urgent
// input through ActionContinuation kind 1), oz0 the answers to the agent's question; sc (9) quotes a piece of a message's source into the prompt, (8) is
// ToolCallItem's restart.
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.text.input.insert
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A suspend (text, files, attachments) -> Boolean as a Function4 with its continuation last. */
abstract class PromptSend : lo1 {
    abstract suspend fun send(text: String, files: List<PendingRef>, attachments: List<PendingAttachment>): Boolean

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (suspend { send(p1 as String, p2 as List<PendingRef>? ?: emptyList(), p3 as List<PendingAttachment>? ?: emptyList()) }
            as (Continuation<Any?>) -> Any?).invoke(p4 as Continuation<Any?>)
}

/** Sends a new message. */
class a01(
    private val session: DialogSession,
    private val resources: Resources,
    private val server: ServerInfo,
    private val pendingNotice: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val messageHost: SnackbarHostState,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : PromptSend() {
    override suspend fun send(text: String, files: List<PendingRef>, attachments: List<PendingAttachment>): Boolean =
        ComposeHelpers.runAgentCall(resources, server, pendingNotice as f13<Any?>, scope as wk0, messageHost, context, RequestSource.MESSAGE) {
            val pack = DialogTurnPack(session)
            pack.execute(TurnSendTask(pack, files, text, attachments, null))
        }
}

/** Sends the edited message: the turn restarts from the message being edited, and editing ends. */
class c01(
    private val session: DialogSession,
    private val editor: PromptEditorState,
    private val resources: Resources,
    private val server: ServerInfo,
    private val pendingNotice: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val messageHost: SnackbarHostState,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : PromptSend() {
    override suspend fun send(text: String, files: List<PendingRef>, attachments: List<PendingAttachment>): Boolean {
        val from = editor.e.value
        val sent = ComposeHelpers.runAgentCall(resources, server, pendingNotice as f13<Any?>, scope as wk0, messageHost, context, RequestSource.EDIT) {
            val pack = DialogTurnPack(session)
            pack.execute(TurnSendTask(pack, files, text, attachments, from))
        }
        if (sent) editor.clear()
        return sent
    }
}

/** While a turn runs, the message goes into it as urgent input; otherwise it is sent as a new message. */
class d01(
    private val session: DialogSession,
    private val resources: Resources,
    private val sendMessage: lo1,
    private val scope: CoroutineScope,
    private val messageHost: SnackbarHostState,
    private val context: Context,
    private val state: State<*>,
    private val server: ServerInfo,
    private val pendingNotice: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : PromptSend() {
    override suspend fun send(text: String, files: List<PendingRef>, attachments: List<PendingAttachment>): Boolean {
        val chat = state.value as ChatState
        val turnId = chat.turnId
        if (chat.turnStatus == TurnStatusKind.READY || turnId == null) {
            @Suppress("UNCHECKED_CAST")
            return (sendMessage as suspend (Any?, Any?, Any?) -> Any?).invoke(text, files, attachments) as Boolean
        }
        return ComposeHelpers.runAgentCall(resources, server, pendingNotice as f13<Any?>, scope as wk0, messageHost, context, RequestSource.MESSAGE) {
            ActionContinuation(session, text, files, attachments, 1).invoke()
        }
    }
}

/** Sends the answers to the question the agent waits on. */
class oz0(
    private val session: DialogSession,
    private val resources: Resources,
    private val server: ServerInfo,
    private val pendingNotice: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val messageHost: SnackbarHostState,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : jo1 {
    @Suppress("UNCHECKED_CAST")
    override fun i(first: Any?, second: Any?): Any? =
        (suspend {
            ComposeHelpers.runAgentCall(resources, server, pendingNotice as f13<Any?>, scope as wk0, messageHost, context, RequestSource.ANSWER) {
                DialogApi(session.httpClient).postAnswer(session.dialogId, first as AnswerRequest, session.config).getOrThrow()
            }
        } as (Continuation<Any?>) -> Any?).invoke(second as Continuation<Any?>)
}

class sc private constructor(private val first: Any?, private val second: Any?, private val third: Any?, private val changed: Int, private val selector: Int) : jo1 {
    /** Selector 9: the source sheet's quote action for [message]. */
    constructor(editor: PromptEditorState, message: ChatMessage, sourceMessage: MutableState<*>, selector: Int) :
        this(editor, message, sourceMessage, 0, selector)

    /** Selector 7: the prompt's attachments (PromptEditorContent). */
    constructor(editor: PromptEditorState, dialogState: f13<*>, actions: DialogFileOpener, selector: Byte) :
        this(editor, dialogState, actions, 0, selector.toInt())

    /** Selector 8: ToolCallItem again. */
    constructor(tool: ToolCall, locale: String, onAction: jo1, changed: Int, selector: Byte) : this(tool, locale, onAction, changed, selector.toInt())

    @Suppress("UNCHECKED_CAST")
    override fun i(first: Any?, second: Any?): Any? {
        when (selector) {
            7 -> PromptAttachments(this.first as PromptEditorState, this.second as f13<*>).i(first, second)
            8 -> ChatItemsKt.ToolCallItem(this.first as ToolCall, this.second as String, third as jo1, first as ip1,
                LoadPredicates.updateChangedFlags(changed or 1))
            9 -> {
                // The selected text goes into the draft as a quote, and the sheet closes.
                val quote = (first as CharSequence).lines().joinToString("\n", postfix = "\n\n") { "> $it" }
                val editor = this.first as PromptEditorState
                editor.text.edit { insert(0, quote) }
                (third as MutableState<Any?>).value = null
            }
            else -> throw IllegalArgumentException("sc selector $selector")
        }
        return Unit
    }
}

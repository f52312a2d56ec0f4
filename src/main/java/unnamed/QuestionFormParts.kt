// The question card's parts (QuestionFormContent): the browser form model, its state setters, the answer senders and its composable pieces.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/** A question's browser sign-in form: its fields, its type ("code" for a one-time code) and what each key is for ("secrets"). */
class BrowserForm(
    @JvmField val fields: List<BrowserField>,
    @JvmField val type: String?,
    @JvmField val kinds: Map<String, String>,
)

/** A field of a browser form: the name its value is sent under and the label shown. */
class BrowserField(name: String, @JvmField val label: String, @JvmField val optional: Boolean = false) : FormField(name)

/** Sends an answer through the card's answer call, with loading set while it runs; a second send while loading is ignored. */
internal object QuestionSender {
    fun send(scope: CoroutineScope2, loading: StateHolder<Any?>, content: SuspendFunction2<*, *, *>, request: AnswerRequest) {
        if (loading.value == true) return
        loading.value = true
        scope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                val call = content as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
                suspendCoroutineUninterceptedOrReturn<Any?> { completion -> call.invoke(request, completion) }
            } finally {
                loading.value = false
            }
        }
    }

    /** The runtime's composer under a composer the app's code hands round. */
    fun real(composer: Any?): androidx.compose.runtime.Composer =
        (composer as? Composer.Adapter)?.real ?: composer as androidx.compose.runtime.Composer
}

/** Merged lambda class; selectors 8 (answers) and 9 (policies) put a key's value into the map that the state holds. */
class StateMapPut(private val state: StateHolder<Any?>, private val selector: Byte) : SuspendFunction2<Any?, Any?, Any?> {
    override fun invoke(key: Any?, value: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        state.value = (state.value as Map<Any?, Any?>) + (key to value)
        return Unit
    }
}

/** Merged lambda class; selector 16 sets the state (the remember flag) to the value given. */
class TextHolderValue(private val state: StateHolder<Any?>, private val selector: Byte) : SuspendFunction {
    override fun invoke(value: Any?): Any {
        state.value = value
        return Unit
    }
}

/**
 * Merged lambda class on a text field: selector 19 puts a browser form field's text under the
 * field's name, selector 20 a question's own answer under the question id, in the map the state holds.
 */
class OptionHolder(private val target: Any, private val state: State<Any?>, private val selector: Byte) : SuspendFunction {
    override fun invoke(value: Any?): Any {
        val key = if (selector.toInt() == 19) (target as BrowserField).name else (target as ChatRequest).id
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = (state.value as Map<Any?, Any?>) + (key to value)
        return Unit
    }
}

/**
 * A card button's answer (expanded is the card's state, which the answer leaves as it is):
 * selector 0 sends the browser form's secrets, 1 the reply built from the selections and texts,
 * 2 skips the whole block.
 */
class AnswerItemRequest2(
    private val body: Any?,
    private val readOnly: Boolean,
    private val scope: CoroutineScope2,
    private val expanded: StateHolder<Any?>,
    private val content: SuspendFunction2<*, *, *>,
    private val loading: StateHolder<Any?>,
    private val answers: StateHolder<Any?>,
    private val selector: Byte,
) : ComposeAction {
    override fun invoke(): Any {
        if (readOnly) return Unit
        val request = when (selector.toInt()) {
            2 -> AnswerRequest(null, (body as PendingBlock).id, null, null, null, 1 or 4 or 8 or 16)
            else -> body as AnswerRequest? ?: return Unit
        }
        QuestionSender.send(scope, loading, content, request)
        return Unit
    }
}

/** The run button of a command request: sends the run with the entered secrets, their policies and the remember flag. */
class AnswerRequestHolder(
    private val block: PendingBlock,
    private val question: ChatRequest,
    private val answers: StateHolder<Any?>,
    private val policies: StateHolder<Any?>,
    private val remember: StateHolder<Any?>,
    private val readOnly: Boolean,
    private val scope: CoroutineScope2,
    private val expanded: StateHolder<Any?>,
    private val content: SuspendFunction2<*, *, *>,
    private val loading: StateHolder<Any?>,
) : ComposeAction {
    override fun invoke(): Any {
        if (readOnly) return Unit
        @Suppress("UNCHECKED_CAST")
        val request = TextMappers.buildRequest(
            block.id, question, answers.value as Map<String, String>,
            policies.value as Map<String, RunPolicy>, remember.value == true,
        ) ?: return Unit
        QuestionSender.send(scope, loading, content, request)
        return Unit
    }
}

/** The decline button of a command request: answers the question with its decline action. */
class RejectRequest(
    private val block: PendingBlock,
    private val question: ChatRequest,
    private val readOnly: Boolean,
    private val scope: CoroutineScope2,
    private val expanded: StateHolder<Any?>,
    private val content: SuspendFunction2<*, *, *>,
    private val loading: StateHolder<Any?>,
    private val answers: StateHolder<Any?>,
) : ComposeAction {
    override fun invoke(): Any {
        if (readOnly) return Unit
        val answer = AnswerItemRequest(null, question.key, listOf(TextMappers.findKeyByValue(question, "decline")), 1)
        QuestionSender.send(scope, loading, content, AnswerRequest(listOf(answer), block.id, null, null, null, 4 or 8 or 16 or 32))
        return Unit
    }
}

/**
 * A question's options row (FlowRow content): a chip per option and one for an own answer. A
 * choice replaces the selection of a single-choice question and toggles one of a multiple-choice
 * question; the own-answer chip opens or closes the comment field. In full screen a single choice
 * is sent at once.
 */
class QuestionBodyContent(
    @JvmField val question: ChatRequest,
    @JvmField val readOnly: Boolean,
    @JvmField val comments: StateHolder<Any?>,
    @JvmField val selected: StateHolder<Any?>,
    @JvmField val fullScreen: Boolean,
    @JvmField val scope: CoroutineScope2,
    @JvmField val loading: StateHolder<Any?>,
    @JvmField val content: SuspendFunction2<*, *, *>,
    @JvmField val answers: StateHolder<Any?>,
    @JvmField val block: PendingBlock,
    @JvmField val browserForm: BrowserForm?,
    @JvmField val expanded: StateHolder<Any?>,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        (QuestionUi.optionsBody as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>)
            .invoke(this, QuestionSender.real(composer), 0)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun choose(label: String) {
        val selections = selected.value as Map<String, List<String>>
        val current = selections[question.key].orEmpty()
        val next = when {
            question.multiple -> if (label in current) current - label else current + label
            else -> listOf(label)
        }
        val newSelections = selections + (question.key to next)
        selected.value = newSelections
        if (!question.multiple) comments.value = (comments.value as Map<String, String>) - question.id
        if (fullScreen && !question.multiple) {
            val request = ApiErrors.buildMessageParts(block, newSelections, comments.value as Map<*, *>) ?: return
            QuestionSender.send(scope, loading, content, request)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun toggleOwnAnswer() {
        val texts = comments.value as Map<String, String>
        if (question.id in texts) {
            comments.value = texts - question.id
        } else {
            comments.value = texts + (question.id to "")
            if (!question.multiple) selected.value = (selected.value as Map<String, List<String>>) - question.key
        }
    }
}

/** Merged lambda class; selector 5 is the reply button's content: a spinner while sending, else its label. */
class TextHolderContent(private val loading: StateHolder<Any?>, private val selector: Byte) :
    kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        (QuestionUi.replyLabel as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>)
            .invoke(loading.value == true, QuestionSender.real(composer), 0)
        return Unit
    }
}

/** The card's fixed button contents and the comment field's placeholder. */
object QuestionLambdas {
    @JvmField
    val browserButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.question_browser_enter)) }

    @JvmField
    val secondaryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.question_skip)) }

    @JvmField
    val commentFieldLabel: @Composable () -> Unit = { Text(stringResource(R.string.question_own_placeholder)) }
}

/** The question card's composables. */
object QuestionUi {
    internal val optionsBody: @Composable (QuestionBodyContent) -> Unit = { OptionChips(it) }

    internal val replyLabel: @Composable (Boolean) -> Unit = { sending ->
        if (sending) {
            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
        } else {
            Text(stringResource(R.string.rating_send))
        }
    }

    @Composable
    private fun OptionChips(body: QuestionBodyContent) {
        val question = body.question

        @Suppress("UNCHECKED_CAST")
        val chosen = (body.selected.value as Map<String, List<String>>)[question.key].orEmpty()
        for (option in question.options) {
            val label = option.label
            FilterChip(
                selected = label in chosen,
                onClick = { body.choose(label) },
                label = { Text(label) },
                enabled = !body.readOnly,
            )
        }
        FilterChip(
            selected = question.id in (body.comments.value as Map<*, *>),
            onClick = { body.toggleOwnAnswer() },
            label = { Text(stringResource(R.string.question_own_placeholder)) },
            enabled = !body.readOnly,
        )
    }

    /** A browser form field: masked when it looks like a password, a number pad for a one-time code. */
    @JvmStatic
    @Composable
    fun SurveyButton(
        label: String,
        value: String,
        onValueChange: SuspendFunction,
        masked: Boolean,
        enabled: Boolean,
        code: Boolean,
        modifier: Modifier = Modifier,
        placeholder: String? = null,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange.invoke(it) },
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(label) },
            placeholder = placeholder?.let { { Text(it) } },
            visualTransformation = if (masked) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = if (code) KeyboardOptions(keyboardType = KeyboardType.Number) else KeyboardOptions.Default,
            singleLine = true,
        )
    }

    /**
     * A command request's controls: a secret field per entry of the form, then run and decline.
     * The policies and the remember flag go along as they are (ONCE unless set).
     */
    @JvmStatic
    @Composable
    fun ApprovalContent(
        config: RequestConfig,
        answers: Map<*, *>,
        onAnswerChange: SuspendFunction2<*, *, *>,
        policies: Map<*, *>,
        onPolicyChange: SuspendFunction2<*, *, *>,
        remember: Boolean,
        onRememberChange: SuspendFunction,
        editable: Boolean,
        canApprove: Boolean,
        onApprove: ComposeAction,
        onReject: ComposeAction,
    ) {
        @Suppress("UNCHECKED_CAST")
        val setAnswer = onAnswerChange as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (entry in config.f) {
                OutlinedTextField(
                    value = answers[entry.b] as String? ?: "",
                    onValueChange = { setAnswer.invoke(entry.b, it) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = editable,
                    label = { Text(entry.b) },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onApprove.invoke() }, enabled = canApprove) {
                    Text(stringResource(R.string.question_command_run))
                }
                TextButton(onClick = { onReject.invoke() }, enabled = editable) {
                    Text(stringResource(R.string.question_command_decline))
                }
            }
        }
    }
}

// The dialog screen's Scaffold slots: ez0 the top bar (back, the dialog's name, usage window and rating buttons) and hz0 the
// message list (the rows built by showAgentDialog, each through renderChatItem, and the scroll-to-bottom button).
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The dialog screen's top bar. */
class ez0(
    private val dialog: DialogDto?,
    private val session: State<*>,
    private val language: String,
    private val usageVisible: MutableState<Any?>,
    private val onBack: un1,
    private val load: LoadState,
    private val dialogs: RequestStateStore,
    private val onSecondaryAction: un1,
    private val scope: wk0,
    private val resources: Resources,
    private val context: Context,
    private val ratings: State<*>,
    private val ratingDialogVisible: MutableState<Any?>,
    private val messageHost: SnackbarHostState,
) : jo1 {
    @OptIn(ExperimentalMaterial3Api::class)
    private val content: @Composable () -> Unit = {
        val rating = (ratings.value as DialogRatingState).dialogRating
        TopAppBar(
            title = { Text(dialog?.name ?: stringResource(R.string.dialog_new), maxLines = 1, overflow = TextOverflow.Ellipsis) },
            navigationIcon = { IconButton(onClick = { onBack.b() }) { AppIcon("arrow_back", stringResource(R.string.back)) } },
            actions = {
                // The usage window opens from the cost button while the dialog has turns.
                if ((session.value as ChatState).messages.isNotEmpty()) {
                    IconButton(onClick = { usageVisible.value = true }) { AppIcon("receipt", stringResource(R.string.cost_title)) }
                }
                // The rate button, or for a rated dialog its stars (showRatingDialog); both open the rating dialog.
                ComposeHelpers.showRatingDialog(rating?.rating, cz0Open(ratingDialogVisible), unnamed.Composer.of(currentComposer), 0)
                IconButton(onClick = { onSecondaryAction.b() }) { AppIcon("add", stringResource(R.string.dialog_new)) }
                // The dialog's menu: rename, move to a project, export, delete.
                if (dialog != null) DialogMenu(dialog, dialogs, context, scope as CoroutineScope, messageHost, onBack)
            },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun i(first: Any?, second: Any?): Any {
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(QuestionSender.real(first), second as Int)
        return Unit
    }
}

/** Opens the rating dialog (its flag set). */
private class cz0Open(private val visible: MutableState<Any?>) : un1 {
    override fun b(): Any {
        visible.value = true
        return Unit
    }
}

/** The dialog screen's message list. */
class hz0(
    private val load: LoadState,
    private val viewModel: DialogViewModel,
    private val listState: uh2,
    private val items: List<*>,
    private val language: String,
    private val renderer: jq2,
    private val actions: cw0,
    private val screen: gv3,
    private val localizer: iv3,
    private val session: State<*>,
    private val editor: PromptEditorState,
    private val agentAction: jo1,
    private val ratingState: State<*>,
    private val scope: wk0,
    private val ratingFailed: String,
    private val ratings: DialogRatings,
    private val context: Context,
    private val copied: String,
    private val sourceMessage: MutableState<Any?>,
    private val usageDetails: MutableState<Any?>,
    private val messageHost: SnackbarHostState,
    private val ratingPrompt: MutableState<Any?>,
    private val scrolled: State<*>,
) : ko1 {
    /** Copies a message's text (the footer hands over its copy text) and says so. */
    private val onCopy = fo1Of { text ->
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text as String))
        scope.launch { messageHost.showSnackbar(copied) }
    }

    /** Shows a message's source text, from which it can be edited. */
    private val onShowSource = fo1Of { item -> sourceMessage.value = (item as MessageItem).message }

    /** Shows a turn's usage details. */
    private val onShowUsage = fo1Of { item -> usageDetails.value = (item as MessageItem).message }

    /** Puts a user's message back into the prompt to edit it. */
    private val onEdit = fo1Of { item ->
        val message = (item as MessageItem).message
        editor.edit(message, rz2.B(message))
    }

    /** The thumbs given to the answer of a turn. */
    private val ratingFor = object : fo1 {
        override fun k(p1: Any?): Any? = ratings.ratingFor(p1 as String)
    }

    /** A thumbs up is sent at once; a thumbs down asks for its reasons first. */
    private val onRate = object : jo1 {
        override fun i(first: Any?, second: Any?): Any {
            val key = (first as MessageItem).ratingTarget ?: return Unit
            if (second == RatingDirection.DOWN) {
                ratingPrompt.value = key
            } else if (second == RatingDirection.UP) {
                scope.launch {
                    try {
                        ratings.rateMessage(key, RatingDirection.UP, emptyList(), "")
                    } catch (e: java.util.concurrent.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        messageHost.showSnackbar(ratingFailed)
                    }
                }
            }
            return Unit
        }
    }

    private val content: @Composable (PaddingValues) -> Unit = { padding ->
        val state = session.value as ChatState
        val busy = state.turnStatus != TurnStatusKind.READY
        Box(Modifier.fillMaxSize().padding(padding)) {
            LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)) {
                itemsIndexed(items, key = { _, item -> (item as ChatItem).key }) { _, item ->
                    // By the footer's places: the quote button shows the source, the cost button the usage, the copy button
                    // hands over the message's copy text.
                    ComposeHelpers.renderChatItem(item as ChatItem, language, renderer, actions, screen, localizer, state, busy, agentAction,
                        onShowSource, onEdit, ratingFor, onShowUsage, onRate, onCopy, unnamed.Composer.of(currentComposer), 0)
                }
            }
            if (scrolled.value == true) {
                SmallFloatingActionButton(
                    onClick = { scope.launch { listState.animateScrollToItem((items.size - 1).coerceAtLeast(0)) } },
                    modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                ) { AppIcon("arrow_downward", stringResource(R.string.scroll_to_bottom)) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun g(first: Any?, second: Any?, third: Any?): Any {
        // The compiler makes the content a ComposableLambda, which Kotlin's cast to a function type of arity 3 refuses (it answers 2).
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(first as PaddingValues, QuestionSender.real(second), third as Int)
        return Unit
    }
}

/** A send as launchRequest takes it: a fo1 of the completion that runs the task on the dialog's pack. */
class SendRequest(private val task: suspend () -> Unit, private val pack: DialogTurnPack) : fo1 {
    @Suppress("UNCHECKED_CAST")
    override fun k(value: Any?): Any? =
        (suspend { pack.execute(task) } as (kotlin.coroutines.Continuation<Any?>) -> Any?).invoke(value as kotlin.coroutines.Continuation<Any?>)
}

/** A fo1 from a Kotlin block. */
private fun fo1Of(block: (Any?) -> Unit): fo1 = object : fo1 {
    override fun k(value: Any?): Any {
        block(value)
        return Unit
    }
}

// What SkillRowLambda's rows use: the skills list's card and its toggles (built-in and own skills), and the memory
// facts' rows (the fact store, a row being edited, its save, and the edit/forget buttons of a row).
@file:JvmName("SkillRowParts")

package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ListItem as MaterialListItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Switches a skill on or off (POST /skills/{name}, then the list reloads: [RefreshRequest]): its key is in [busy]
 * (a set of keys) while the change runs; a failure is shown in the snackbar.
 */
private fun toggleSkill(
    scope: CoroutineScope, busy: StateHolder<Any?>, key: String, repository: SkillRepository, name: String,
    enabled: Boolean, sink: ResultSink, context: Context, resources: Resources,
) {
    scope.launch {
        @Suppress("UNCHECKED_CAST")
        busy.value = (busy.value as Set<String>) + key
        try {
            RefreshRequest(null, repository, name, enabled).invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: SkillGoneException) {
            showMessage(scope, sink, context, resources, resources.getString(R.string.skill_gone))
        } catch (e: Exception) {
            showMessage(scope, sink, context, resources, resources.getString(R.string.action_failed))
        } finally {
            @Suppress("UNCHECKED_CAST")
            busy.value = (busy.value as Set<String>) - key
        }
    }
}

/** A built-in skill's switch; its busy key is "builtin:" and its name. */
class BuiltinSkillToggle(
    private val key: String,
    private val repository: SkillRepository,
    private val skill: BuiltinSkill,
    private val scope: CoroutineScope,
    private val busy: StateHolder<Any?>,
    private val sink: ResultSink,
    private val context: Context,
    private val resources: Resources,
) : Lambda1 {
    override fun apply(arg: Any?): Any? {
        toggleSkill(scope, busy, key, repository, skill.name, arg as Boolean, sink, context, resources)
        return Unit
    }
}

/** An own skill's switch; its busy key is its name. */
class UserSkillToggle(
    private val skill: SkillSummaryDto,
    private val repository: SkillRepository,
    private val resources: Resources,
    private val scope: CoroutineScope,
    private val sink: ResultSink,
    private val context: Context,
    private val busy: StateHolder<Any?>,
) : Lambda1 {
    override fun apply(arg: Any?): Any? {
        toggleSkill(scope, busy, skill.name, repository, skill.name, arg as Boolean, sink, context, resources)
        return Unit
    }
}

/** A skill card's click: opens the skill (kind 8: a built-in one, named "builtin:" and its name; 9: an own skill). */
class ItemClick(private val onOpen: Lambda1, private val item: Any, private val kind: Byte) : ComposeAction {
    override fun invoke(): Any? = when (kind.toInt()) {
        8 -> onOpen.invoke("builtin:" + (item as BuiltinSkill).name)
        else -> onOpen.invoke((item as SkillSummaryDto).name)
    }
}

/** The memory facts of a store, as the fact rows change them. */
class FactNavigator(@JvmField val store: MemoryStore)

/** Runs the fact change (UPDATE with text, or FORGET) on fact [factId]; a fact gone meanwhile is reported and dropped. */
private fun changeFact(
    navigator: FactNavigator, operation: Int, text: String, factId: String, editor: EditorState, busy: StateHolder<Any?>,
    scope: CoroutineScope, sink: ResultSink, context: Context, resources: Resources, onDone: () -> Unit,
) {
    scope.launch {
        busy.value = true
        try {
            checkFactStillPresent(navigator.store, Pair(operation, text), factId, resources, editor, scope, sink, context)
            onDone()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showMessage(scope, sink, context, resources, resources.getString(R.string.action_failed))
        } finally {
            busy.value = false
        }
    }
}

/** Ends editing a fact row (kind 0): the edited pair is cleared. */
class ResetState(private val state: StateHolder<Any?>, private val kind: Byte) : ComposeAction {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}

/** Saves the edited text (the argument) of the fact the pair names (first: its id), then ends editing. */
class SaveFileAction(
    private val navigator: FactNavigator,
    private val editing: Pair2,
    private val resources: Resources,
    private val editor: EditorState,
    private val scope: CoroutineScope,
    private val sink: ResultSink,
    private val context: Context,
    private val editingState: StateHolder<Any?>,
    private val busy: StateHolder<Any?>,
) : Lambda1 {
    override fun apply(arg: Any?): Any? {
        val factId = (editing.first as Number).toString()
        changeFact(navigator, FactLookupJob.UPDATE, arg.toString(), factId, editor, busy, scope, sink, context, resources) {
            if (editingState.value == editing) editingState.value = null
        }
        return Unit
    }
}

/** A fact row's title (kind 1). */
class TitleText(private val item: ListItem, private val kind: Byte) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        composable { Text(item.title) }(composer, 0)
    }
}

/** A fact row's buttons: edit (the row becomes editable) and forget. */
class FileRowContent(
    private val item: ListItem,
    private val scope: CoroutineScope,
    private val sink: ResultSink,
    private val context: Context,
    private val resources: Resources,
    private val navigator: FactNavigator,
    private val editingState: StateHolder<Any?>,
    private val busy: StateHolder<Any?>,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        composable {
            factButtons(
                !(busy.value as Boolean? ?: false),
                { editingState.value = Pair2(item.id, item.title) },
                {
                    changeFact(navigator, FactLookupJob.FORGET, "", item.id.toString(), EditorState(), busy, scope, sink, context, resources) {}
                },
            )
        }(composer, 0)
    }
}

/** A composable body as the function it compiles to (composer, changed flags); called with 0 (nothing known unchanged), it never skips. */
@Suppress("UNCHECKED_CAST")
internal fun composable(body: @Composable () -> Unit): (androidx.compose.runtime.Composer, Int) -> Unit =
    body as (androidx.compose.runtime.Composer, Int) -> Unit

@Composable
fun factButtons(enabled: Boolean, onEdit: () -> Unit, onForget: () -> Unit) {
    Row {
        IconButton(onClick = onEdit, enabled = enabled) { Icon(Icons.Filled.Edit, stringResource(R.string.edit)) }
        IconButton(onClick = onForget, enabled = enabled) { Icon(Icons.Filled.Delete, stringResource(R.string.memory_forget)) }
    }
}

/** material3's ListItem with a headline and trailing content. */
@Composable
fun listItem(headline: @Composable () -> Unit, trailing: (@Composable () -> Unit)?) {
    MaterialListItem(headlineContent = headline, trailingContent = trailing)
}

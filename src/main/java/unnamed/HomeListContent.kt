// The home list's item bodies and keys (merged lambda classes that ProjectListContent builds): headers, project rows, their dialog rows, the dialogs outside projects.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/*
 * The callbacks ProjectListContent hands on, as the home screen (AppContent) gives them:
 * projectRow(project) opens a project, header(dialog) opens a dialog, footer(project) starts a new
 * dialog in a project; moreRow and emptyState are passed through unused by these rows.
 */

/** Runs a composable body with one parameter under the composer the app's lambda wrapper passes. */
private fun runBody(body: @Composable (Any?) -> Unit, p1: Any?, composer: Any?) {
    ComposeStateCalls.call(composer, 0) { body(p1) }
}

@Suppress("UNCHECKED_CAST")
private fun callback(function: Any?, value: Any?) {
    (function as? (Any?) -> Any?)?.invoke(value)
}

/**
 * One dialog row: its name (the id while it has none) and, while its turn runs, "Waiting…" when the turn
 * waits for the user's answer, else "Thinking…" ([state]'s running and waiting ids); a click opens it.
 */
@Composable
private fun DialogRow(dialog: DialogDto, indented: Boolean, state: ProjectListState, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = if (indented) 40.dp else 16.dp, end = 16.dp, top = 10.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            dialog.name?.takeIf { it.isNotBlank() } ?: dialog.id,
            Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        val waiting = dialog.id in state.waiting
        if (waiting || dialog.id in state.running) {
            // Text only: an endless progress animation here would keep the frames going as long as the turn runs.
            Text(
                stringResource(if (waiting) R.string.activity_waiting else R.string.activity_thinking),
                Modifier.padding(start = 8.dp),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/** A section title row (no title when [text] is empty), then [action]. */
@Composable
private fun SectionTitle(text: String, action: (@Composable () -> Unit)? = null) {
    Row(
        Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 16.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (text.isEmpty()) Spacer(Modifier.weight(1f))
        else Text(text, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary)
        action?.invoke()
    }
}

/**
 * The "projects" header (selector 1): a "New project" button that sets [dialogState] (the
 * new-project dialog's visibility) to true.
 */
class SectionHeaderContent(
    private val dialogState: StateHolder<*>,
    private val selector: Byte,
) : Function3<Any?, Any?, Any?, Any?> {

    private val body: @Composable (Any?) -> Unit = {
        @Suppress("UNCHECKED_CAST")
        SectionTitle("") {
            TextButton(onClick = { (dialogState as StateHolder<Any?>).value = true }) {
                Text(stringResource(R.string.project_new))
            }
        }
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runBody(body, scope, composer)
        return Unit
    }
}

/** The home list's static item bodies. */
object ProjectListLambdas {
    /** The "dialogs" header. */
    @JvmField
    val dialogsHeader = KeyedLambda(-1045731126, false, DialogsHeader())

    private class DialogsHeader : Function3<Any?, Any?, Any?, Any?> {
        private val body: @Composable (Any?) -> Unit = { SectionTitle(stringResource(R.string.dialogs_title)) }

        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            runBody(body, scope, composer)
            return Unit
        }
    }
}

/**
 * A project's row: its name (a click opens it through [projectRow]), its dialog count and a
 * toggle that expands or folds its dialogs ([toggle]), then [trailing] (the project's actions).
 */
class ProjectItemContent(
    private val expanded: Boolean,
    private val state: ProjectListState,
    private val project: ProjectDto,
    private val navigator: NavigationController,
    private val projectRow: Any?,
    private val toggle: Any?,
    private val trailing: KeyedLambda,
) : Function3<Any?, Any?, Any?, Any?> {

    private val body: @Composable (Any?) -> Unit = {
        Row(
            Modifier.fillMaxWidth().clickable { callback(projectRow, project) }.padding(start = 16.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                project.name.ifBlank { project.id },
                Modifier.weight(1f).padding(vertical = 10.dp),
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            TextButton(onClick = { (toggle as? () -> Any?)?.invoke() }) {
                Text((if (expanded) "− " else "+ ") + project.itemCount)
            }
            @Suppress("UNCHECKED_CAST")
            (trailing as (Composer, Int) -> Any?).invoke(currentComposerOf(), 0)
        }
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runBody(body, scope, composer)
        return Unit
    }
}

/** The composer of the running composable (for handing on to a Java-side composable lambda). */
@Composable
private fun currentComposerOf(): Composer = androidx.compose.runtime.currentComposer

/** A project's actions (selector 2): "New dialog", which starts a dialog in the project through [footer]. */
class SkillRowContent(
    private val scope: Any?,
    private val project: ProjectDto,
    private val moreRow: Any?,
    private val footer: Any?,
    private val emptyState: Any?,
    private val selector: Byte,
) : Function2<Any?, Any?, Any?> {

    private val body: @Composable (Any?) -> Unit = {
        TextButton(onClick = { callback(footer, project) }) {
            Text(stringResource(R.string.dialog_new))
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        runBody(body, null, composer)
        return Unit
    }
}

/** A dialog under an expanded project (indented); a click opens it through [header]. */
class EntryRow(
    private val listState: Any?,
    private val navigator: NavigationController,
    private val header: Any?,
    private val footer: Any?,
    private val emptyState: Any?,
    private val state: StateHolder<*>,
) : Function3<Any?, Any?, Any?, Any?> {

    private val body: @Composable (Any?) -> Unit = { item ->
        val dialog = item as DialogDto
        DialogRow(dialog, indented = true, state.value as ProjectListState) { callback(header, dialog) }
    }

    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        runBody(body, item, composer)
        return Unit
    }
}

/** The rows of an expanded project's dialogs (selector 1): [row] with items[index]. */
class EntryItemsContent(
    private val items: List<*>,
    private val row: KeyedLambda,
    private val selector: Byte,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        row.invoke(items[(index as Number).toInt()], composer, 0)
        return Unit
    }
}

/** A dialog outside the projects; a click opens it through [header]. */
class DialogItemsContent(
    private val items: List<*>,
    private val listState: Any?,
    private val navigator: NavigationController,
    private val header: Any?,
    private val footer: Any?,
    private val emptyState: Any?,
    private val state: StateHolder<*>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    private val body: @Composable (Any?) -> Unit = { item ->
        val dialog = item as DialogDto
        DialogRow(dialog, indented = false, state.value as ProjectListState) { callback(header, dialog) }
    }

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        runBody(body, items[(index as Number).toInt()], composer)
        return Unit
    }
}

/** The key of a dialog row under a project (selector 0): "project-<id>-dialog-<dialog id>". */
class ProjectEntryKey(private val project: ProjectDto, private val selector: Byte) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = "project-" + project.id + "-dialog-" + (item as DialogDto).id
}

object EntryFilters {
    /**
     * The dialogs of project [projectId] among [entries], in their order. A dialog's project is
     * its "projectId" field as the API sends it (read from the dialog's serialized form).
     */
    @JvmStatic
    fun forProject(entries: Collection<*>, projectId: String): List<Any?> =
        entries.filter { entry ->
            entry is DialogDto &&
                (ApiHttp.json.encodeToJsonElement(DialogDto.serializer(), entry).jsonObject["projectId"] as? JsonPrimitive)
                    ?.content == projectId
        }
}

// ComposeLambdaContent's parts: a built-in skill's read-only file browser (case 0), a dialog's menu (1), the folder
// picker (2), the files screen's load failures (3) and the secrets list (4).
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The secrets screen's loader: ScopeAction retries it after a failed load. */
fun interface ComposeContext {
    suspend fun reload()
}

/** A built-in skill's files, read from GET /skill-catalog/{name}/file?path= (DialogApi.getSkillFile). */
class FileRepository(private val client: HttpClient, private val spec: RequestSpec) {
    suspend fun open(skillName: String, path: String): OpenFile {
        val content = Coroutines.unwrap(DialogApi(client).getSkillFile("", path, skillName).getOrThrow()) as String
        val text = if (content.contains('\u0000')) null else content
        return OpenFile(path, false, null, text, content.toByteArray().size.toLong(), null)
    }
}

/** The sort key of a skill's file (kind 22): SKILL.md first, then by path. */
class SelectorLambda(private val kind: Byte) : (Any?) -> Comparable<*> {
    override fun invoke(item: Any?): Comparable<*> {
        val path = (item as SkillFileEntry).path
        return if (path == "SKILL.md") "" else path
    }
}

/** compareBy(selector) (kind 2). */
class ComparatorAdapter(private val selector: SelectorLambda, private val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues(selector(a) as Comparable<Any>, selector(b) as Comparable<Any>)
}

/** A file chip's click in the built-in skill [skillName]: the file is loaded and shown (openedState; null while it loads). */
class FileClickAction(
    private val file: SkillFileEntry,
    private val scope: CoroutineScope,
    private val detailState: StateHolder<Any?>,
    private val openedState: StateHolder<Any?>,
    private val sink: ResultSink,
    private val context: Context,
    private val resources: Resources,
    private val repository: FileRepository,
    private val skillName: String,
) : Callback {
    override fun invoke(): Any? {
        openedState.value = null
        launchReported(scope, sink, context, resources) { openedState.value = repository.open(skillName, file.path) }
        return Unit
    }
}

/** A file chip's label (kind 0: its path) or icon (kind 1), as the skill editor's chips draw them. */
class FileRowLabel(private val file: SkillFileEntry, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        FileChipContent(file, if (kind.toInt() == 0) 2 else 3).invoke(composer, changed)
    }
}

/** The open file's text (kind 6). */
class FileTextContent(private val file: OpenFile, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composable { Text(file.text.orEmpty()) }(composer, 0)
    }
}

/**
 * The dialog menu's items: kind 2 rename, 3 move, 4 delete, 5 clear. The menu closes (menuState false) and the
 * screen's dialog state gets the kind, which opens that item's dialog.
 */
open class StateAction(private val menuState: StateHolder<Any?>, private val dialogState: StateHolder<Any?>, private val kind: Byte) : Callback {
    /** Kind 6: opens the dialog screen's rating dialog (its flag set). */
    constructor(shownState: StateHolder<Any?>, kind: Byte) : this(shownState, shownState, kind)

    override fun invoke(): Any? {
        if (kind.toInt() == 6) {
            dialogState.value = true
            return Unit
        }
        menuState.value = false
        dialogState.value = kind.toInt()
        return Unit
    }
}

/**
 * Export (kind 1: a dialog, from the dialog menu; kind 0: a project, from the project menu): the menu closes and the
 * archive is downloaded; onDone gets download_saved or download_failed.
 */
class ExportAction private constructor(
    private val scope: CoroutineScope,
    private val download: suspend () -> Unit,
    private val onDone: SuspendFunction,
    private val menuState: StateHolder<Any?>,
) : Callback {
    constructor(
        exporter: AccountRepository,
        client: AgentApiClient?,
        id: String,
        onDone: SuspendFunction,
        name: String,
        dialog: DialogDto,
        menuState: StateHolder<Any?>,
        kind: Byte,
    ) : this(exporter.scope, { exporter.exportDialog(dialog.id, name) }, onDone, menuState)

    constructor(
        exporter: ProjectExporter,
        client: AgentApiClient,
        id: String,
        onDone: SuspendFunction,
        name: String,
        project: ProjectDto,
        menuState: StateHolder<Any?>,
        kind: Byte,
    ) : this(exporter.scope, { exporter.exportProject(project.id, name) }, onDone, menuState)

    override fun invoke(): Any? {
        menuState.value = false
        scope.launch {
            val message = try {
                download()
                R.string.download_saved
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                R.string.download_failed
            }
            onDone.invoke(message)
        }
        return Unit
    }
}

/** A text as a composable body (kind 5: a title, 6: a secondary text). */
class TextLambda(private val text: String?, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composable {
            if (kind.toInt() == 5) Text(text.orEmpty()) else Text(text.orEmpty(), style = MaterialTheme.typography.bodySmall)
        }(composer, 0)
    }
}

/** A folder of the picker: its id and name. */
class FolderEntry(@JvmField val id: String, @JvmField val name: String)

/** A folder's title (kind 13). */
class ItemLambda(private val folder: FolderEntry, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composable { Text(folder.name) }(composer, 0)
    }
}

/** A folder's label in the picker (kind 6): the label, or nothing. */
class FolderLabel(private val label: String?, private val id: String, private val folder: FolderEntry, private val kind: Byte) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composable { if (label != null) Text(label, style = MaterialTheme.typography.bodySmall) }(composer, 0)
    }
}

/** The picker's choice for [id]: a folder (null: the header, no folder); onSelect gets it and the picker closes. */
class FolderAction(
    private val id: String,
    private val folder: FolderEntry?,
    private val onSelect: SuspendFunction,
    private val pickerState: StateHolder<Any?>,
    private val kind: Byte,
) : Callback {
    constructor(id: String, onSelect: SuspendFunction, pickerState: StateHolder<Any?>) : this(id, null, onSelect, pickerState, 0)

    override fun invoke(): Any? {
        onSelect.invoke(folder?.id)
        pickerState.value = null
        return Unit
    }
}

/**
 * The files screen's retry after a failure: kind 14 (folder missing) goes back to the root folder (pathState), kind
 * 12 lists the folder again.
 */
class RetryAction(
    private val scope: CoroutineScope?,
    private val files: ComputerFiles?,
    private val pathState: StateHolder<Any?>,
    private val kind: Byte,
) : Callback {
    constructor(pathState: StateHolder<Any?>, kind: Byte) : this(null, null, pathState, kind)

    override fun invoke(): Any? {
        if (files != null && scope != null) {
            scope.launch { files.syncComputerState(true) }
        } else {
            pathState.value = "/workspace"
        }
        return Unit
    }
}

/** Top up (kind 0) from the files screen: the billing page, tracked as place=files. */
class UnpaidAction(private val context: Context, private val client: AgentApiClient, private val base: String, private val kind: Byte) : Callback {
    override fun invoke(): Any? = TopUpNavigator(context, client, base, kind).get()
}

/** The secrets list's state: its entries (null until loaded) and whether the load failed. */
class Settings2DtoState(@JvmField val entries: List<Any?>?, @JvmField val loadFailed: Boolean)

/** The secrets list's retry (kind 28): loads it again. */
class ScopeAction(private val scope: CoroutineScope, private val loader: ComposeContext, private val kind: Byte) : Callback {
    override fun invoke(): Any? {
        scope.launch { loader.reload() }
        return Unit
    }
}

/**
 * The secrets list: the intro (ActionButtonContent 22), then each secret's name and its delete (onDelete); a click
 * opens it (onOpen). With none, the empty text (ActionButtonContent 23).
 */
class SecretsListContent(
    private val entries: List<*>,
    private val selectedState: StateHolder<Any?>,
    private val onOpen: SuspendFunction,
    private val onDelete: SuspendFunction,
    private val id: String,
    private val dialogState: StateHolder<Any?>,
) : SuspendFunction {
    override fun invoke(scope: Any?): Any? {
        val list = scope as androidx.compose.foundation.lazy.LazyListScope
        list.item("intro") { ActionButtonContent(22).invoke(this, unnamed.Composer.of(currentComposer), 0) }
        if (entries.isEmpty()) {
            list.item("empty") { ActionButtonContent(23).invoke(this, unnamed.Composer.of(currentComposer), 0) }
        }
        for ((index, entry) in entries.withIndex()) {
            list.item("secret-$index") {
                ListItem(
                    headlineContent = { Text((entry as? SecretEntry)?.name ?: entry.toString()) },
                    modifier = Modifier.clickable { onOpen.invoke(entry) },
                    trailingContent = {
                        androidx.compose.material3.IconButton(onClick = { onDelete.invoke(entry) }) {
                            AppIcon("trash", stringResource(R.string.delete))
                        }
                    },
                )
            }
        }
        return Unit
    }
}

/** A menu item: its text, icon and colour (danger: the error colour). */
object MenuItems {
    @JvmStatic
    @Composable
    fun show(text: Int, icon: String, danger: Boolean = false, onClick: () -> Any?) {
        val color = if (danger) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
        DropdownMenuItem(
            text = { Text(stringResource(text), color = color) },
            onClick = { onClick() },
            leadingIcon = { AppIcon(icon, null, tint = color) },
        )
    }
}

/** The folder picker's clear item. */
object MenuSingletons {
    @JvmField
    val CLEAR_ITEM: eb0 = eb0(-1, false, object : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            composable { Text(stringResource(R.string.memory_clear)) }(composer, 0)
        }
    })
}

/** A list item of composable bodies (Function2 of composer, changed): its headline and trailing content; clickable with onClick. */
@Suppress("UNCHECKED_CAST")
@Composable
fun listItemOf(headline: Any?, onClick: (() -> Any?)?, trailing: Any?) {
    ListItem(
        headlineContent = { (headline as (Composer, Int) -> Any?).invoke(currentComposer, 0) },
        modifier = if (onClick != null) Modifier.clickable { onClick() } else Modifier,
        trailingContent = (trailing as ((Composer, Int) -> Any?)?)?.let { body -> { body.invoke(currentComposer, 0) } },
    )
}

// The skill editor's model and the parts SkillFileBrowser draws: the skill and its files (GET /skills/{name}), the open
// file (GET/PUT /skills/{name}/file?path=), a newer copy met on save, the file chips, the new-file dialog and the editor.
package unnamed

import android.content.Context
import android.content.res.Resources
import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/** A file of a skill: its path, size and version. */
class SkillFileEntry(@JvmField val path: String, @JvmField val size: Long, @JvmField val version: String?)

/** The skill's summary (its name, description and settings). */
class SkillInfo(@JvmField val summary: SkillSummaryDto)

/** A skill as the editor shows it: its summary and files. */
class SkillDetail(@JvmField val info: SkillInfo, @JvmField val files: List<SkillFileEntry>) {
    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        fun from(dto: SkillDetailDto): SkillDetail = SkillDetail(
            SkillInfo(json.decodeFromJsonElement(SkillSummaryDtoSerializer.INSTANCE, dto.info!!) as SkillSummaryDto),
            dto.files.map { file ->
                val o = file.jsonObject
                SkillFileEntry(
                    (o["path"] as JsonPrimitive).content,
                    (o["size"] as JsonPrimitive?)?.longOrNull ?: 0L,
                    (o["version"] as JsonPrimitive?)?.content,
                )
            },
        )
    }
}

/** How many files a skill may have, and SKILL.md's longest text. */
class SkillLimits(@JvmField val maxFiles: Int, @JvmField val maxSkillFileLength: Int)

/**
 * The open file: its path, whether it is new (not saved yet), the newer copy a save met (externalChange), its text
 * (null when it is not text), its size and the version it was loaded at.
 */
data class OpenFile(
    @JvmField val path: String,
    @JvmField val isNew: Boolean,
    @JvmField val externalChange: SkillFileDto?,
    @JvmField val text: String?,
    @JvmField val size: Long,
    @JvmField val version: String?,
)

/** A new file's name as typed: the name, and the string saying what is wrong with it (0: nothing). */
class FileNameCheck(@JvmField val name: String, @JvmField val problem: Int) {
    val valid: Boolean get() = problem == 0 && name.isNotBlank()
}

/** The skill editor's state: the skill (null while it loads), its files, and whether a load or save runs. */
data class SkillEditorUiState(
    @JvmField val skill: SkillDetail? = null,
    @JvmField val files: List<SkillFileEntry> = emptyList(),
    @JvmField val busy: Boolean = false,
) {
    /** A new file's name: not one of the skill's files, no leading slash, no ".." (the strings have no file's own refusal). */
    fun checkFileName(name: String): FileNameCheck {
        val path = name.trim()
        val problem = when {
            files.any { it.path == path } || path.startsWith("/") || path.split('/').any { it == ".." || it.isEmpty() && path.isNotEmpty() } -> R.string.action_failed
            else -> 0
        }
        return FileNameCheck(path, problem)
    }
}

/** Not a text file: its content is not shown. */
private fun isText(file: SkillFileDto): Boolean = !file.content.contains('\u0000')

/** The skill editor: the skill [skillName] of [project] (null: the account's), the open file and its text ([editor]). */
class SkillEditorViewModel(
    private val client: HttpClient,
    private val spec: RequestSpec,
    private val skillName: String,
    private val project: String?,
    @JvmField val editor: EditorState,
) {
    @JvmField
    val state = mutableStateOf(SkillEditorUiState())

    @JvmField
    val openFile = mutableStateOf<OpenFile?>(null)

    private fun setBusy(busy: Boolean) {
        state.value = state.value.copy(busy = busy)
    }

    private fun setSkill(skill: SkillDetail) {
        state.value = state.value.copy(skill = skill, files = skill.files)
    }

    /** Loads the skill, then opens SKILL.md (or the file open before; a new, unsaved file stays as it is). */
    suspend fun load() {
        setBusy(true)
        try {
            val dto = Coroutines.unwrap(PageRepository(client).fetchSkill(skillName, project, spec)) as SkillDetailDto
            setSkill(SkillDetail.from(dto))
            val current = openFile.value
            if (current == null || !current.isNew) open(current?.path ?: "SKILL.md")
        } finally {
            setBusy(false)
        }
    }

    private suspend fun open(path: String) {
        val file = Coroutines.unwrap(PageRepository(client).fetchSkillFile(skillName, path, project, spec)) as SkillFileDto
        val text = if (isText(file)) file.content else null
        openFile.value = OpenFile(path, false, null, text, file.size, file.version)
        editor.text = text ?: ""
    }

    /** Opens the file entry. */
    suspend fun selectFile(entry: SkillFileEntry) {
        setBusy(true)
        try {
            open(entry.path)
        } finally {
            setBusy(false)
        }
    }

    /** Opens a new, empty file at path (saved by [save]). */
    fun createFile(path: String) {
        openFile.value = OpenFile(path, true, null, "", 0, null)
        editor.text = ""
    }

    /**
     * Saves the editor's text to the open file, based on the version it was loaded at (or over the newer copy when
     * [overwrite]). A newer copy on the server (409) is kept as the file's externalChange.
     */
    suspend fun save(overwrite: Boolean = false) {
        val file = openFile.value ?: return
        val base = if (overwrite) file.externalChange?.version else file.version
        setBusy(true)
        try {
            val dto = Coroutines.unwrap(
                PageRepository(client).writeSkillFile(SkillRequest(content = editor.text, version = base), skillName, file.path, project, spec)
            ) as SkillDetailDto
            val skill = SkillDetail.from(dto)
            setSkill(skill)
            val saved = skill.files.firstOrNull { it.path == file.path }
            openFile.value = file.copy(isNew = false, externalChange = null, text = editor.text, size = saved?.size ?: file.size, version = saved?.version)
        } catch (e: LoadException) {
            if (e.statusCode() != 409) throw e
            val newer = Coroutines.unwrap(PageRepository(client).fetchSkillFile(skillName, file.path, project, spec)) as SkillFileDto
            openFile.value = file.copy(externalChange = newer)
        } finally {
            setBusy(false)
        }
    }

    /** Take newer: the editor gets the newer copy's text. */
    fun takeNewer() {
        val file = openFile.value ?: return
        val newer = file.externalChange ?: return
        openFile.value = file.copy(externalChange = null, text = newer.content, size = newer.size, version = newer.version)
        editor.text = newer.content
    }

    /** Keep mine: the editor's text is saved over the newer copy. */
    suspend fun keepMine() {
        save(overwrite = true)
    }
}

/** Runs block in scope; a failure other than cancelling is shown in the snackbar. */
internal fun launchReported(scope: CoroutineScope, sink: ResultSink, context: Context, resources: Resources, block: suspend () -> Unit) {
    scope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: SkillGoneException) {
            showMessage(scope, sink, context, resources, resources.getString(R.string.skill_gone))
        } catch (e: Exception) {
            showMessage(scope, sink, context, resources, resources.getString(R.string.action_failed))
        }
    }
}

/** A file chip's click (kind 9): opens the file. */
class SelectFileAction(
    private val viewModel: SkillEditorViewModel,
    private val entry: SkillFileEntry,
    private val scope: CoroutineScope,
    private val sink: ResultSink,
    private val context: Context,
    private val resources: Resources,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() = launchReported(scope, sink, context, resources) { viewModel.selectFile(entry) }
}

/** The banner's keep mine (kind 0): the open file is saved over the newer copy of the skill [skillName]. */
class ConflictResolveAction(
    private val viewModel: SkillEditorViewModel,
    private val skillName: String,
    private val scope: CoroutineScope,
    private val sink: ResultSink,
    private val context: Context,
    private val resources: Resources,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() = launchReported(scope, sink, context, resources) { viewModel.keepMine() }
}

/** The new-file dialog's create (kind 8): opens the new file and closes the dialog. */
class CreateFileAction(
    private val viewModel: SkillEditorViewModel,
    private val nameState: androidx.compose.runtime.MutableState<Any?>,
    private val kind: Byte,
) : (Any?) -> Unit {
    override fun invoke(name: Any?) {
        viewModel.createFile((name as String).trim())
        nameState.value = null
    }
}

/** The new file's name: kind 12 opens the dialog (empty name), 13 closes it. */
class NewFileNameAction(private val nameState: androidx.compose.runtime.MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        nameState.value = if (kind.toInt() == 12) "" else null
    }
}

/** The new file's chip (kind 24): shown selected and disabled, so its click does nothing. */
class EmptyClickAction(private val kind: Byte) : () -> Unit {
    override fun invoke() = Unit
}

/** A file chip's label (kind 2: its path) or icon (kind 3). */
class FileChipContent(private val entry: SkillFileEntry, private val kind: Byte) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if (kind.toInt() == 2) {
            composable { Text(entry.path) }(composer, 0)
        } else {
            composable { AppIcon(if (entry.path == "SKILL.md") "book-open" else "file", null, size = 18.dp) }(composer, 0)
        }
    }
}

/** The new file's chip label (kind 7): its path. */
class OpenFileChipLabel(private val file: OpenFile, private val kind: Byte) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        composable { Text(file.path) }(composer, 0)
    }
}

/** The skill's info chips (kind 7): its files (of the limit) and size. */
class SkillInfoContent(
    private val skill: SkillDetail,
    private val limits: SkillLimits?,
    private val context: Context,
    private val kind: Byte,
) : (Any?, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        val files = if (limits != null) "${skill.files.size}/${limits.maxFiles}" else skill.files.size.toString()
        val size = Formatter.formatShortFileSize(context, skill.files.sumOf { it.size })
        composable {
            Text(stringResource(R.string.skill_files, files))
            Text(size)
        }(composer, 0)
    }
}

/** The skill editor's chip contents, as ScrollSupport hands them to Java. */
object SkillEditorContents {
    @JvmField
    val newFileIcon: @Composable () -> Unit = { AppIcon("file-plus", null, size = 18.dp) }

    @JvmField
    val addFileLabel: @Composable () -> Unit = { Text(stringResource(R.string.add)) }

    @JvmField
    val addFileIcon: @Composable () -> Unit = { AppIcon("plus", null, size = 18.dp) }
}

object Dialogs {
    /** The new file's name: create is enabled once the name is valid. */
    @JvmStatic
    @Composable
    fun newFileDialog(check: FileNameCheck, onNameChange: (Any?) -> Any?, onCreate: (Any?) -> Any?, onDismiss: () -> Any?) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            title = { Text(stringResource(R.string.add)) },
            text = {
                OutlinedTextField(
                    check.name,
                    { onNameChange(it) },
                    Modifier.fillMaxWidth(),
                    singleLine = true,
                    isError = check.problem != 0,
                    supportingText = if (check.problem != 0) ({ Text(stringResource(check.problem)) }) else null,
                )
            },
            confirmButton = { TextButton(onClick = { onCreate(check.name) }, enabled = check.valid) { Text(stringResource(R.string.add)) } },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

object Editors {
    /** A file's text, editable unless [editable] is false; [maxLength] above 0 caps its length. */
    @JvmStatic
    @Composable
    fun codeEditor(state: EditorState, maxLength: Int, editable: Boolean, modifier: Modifier, placeholder: String? = null, fill: Boolean) {
        Column(modifier) {
            OutlinedTextField(
                state.text,
                { if (maxLength <= 0 || it.length <= maxLength) state.text = it },
                if (fill) Modifier.fillMaxWidth().weight(1f) else Modifier.fillMaxWidth(),
                readOnly = !editable,
                placeholder = placeholder?.let { { Text(it) } },
            )
            if (maxLength > 0) {
                Text("${state.text.length}/$maxLength", Modifier.padding(top = 4.dp))
            }
        }
    }
}

/** A banner with a message and its two choices: take newer and keep mine. */
@Composable
fun actionBannerContent(message: String, modifier: Modifier, onTakeNewer: () -> Any?, onKeepMine: () -> Any?) {
    Column(modifier.fillMaxWidth()) {
        Text(message)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { onTakeNewer() }) { Text(stringResource(R.string.take_newer)) }
            TextButton(onClick = { onKeepMine() }) { Text(stringResource(R.string.keep_mine)) }
        }
    }
}

/** A reference to the skill editor's takeNewer (kind 9) as a function value. */
class SkillEditorReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (boundReceiver as SkillEditorViewModel).takeNewer()
        return Unit
    }
}

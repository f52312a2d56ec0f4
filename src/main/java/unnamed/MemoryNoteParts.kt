// What the memory note editor (MemoryNoteContent) uses: the note, its save (SaveHandler) and what a save that met a
// newer copy offers (NoteChange: reload it or overwrite it), the title's hint, the change dialog and the text editor.
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.zalsano.app.plus.R
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The note being edited: its file name (null for a new note). */
class MemoryNote(@JvmField val fileName: String?)

/**
 * Saves a note (MemoryStore.create through ActionContinuation kind 3): name is its file name, version the one the
 * edit is based on (null: the version the editor loaded). done gets the outcome, or the failure.
 */
fun interface SaveHandler {
    fun save(name: String?, content: String, version: String?, done: (kotlin.Result<NoteSaveOutcome>) -> Unit)
}

/** The newer copy a save met: who changed it and when (ISO time), its text and version. */
class NoteChange(
    @JvmField val author: String?,
    @JvmField val changedAt: String?,
    @JvmField val content: String,
    @JvmField val version: String?,
)

/** A click action the editor's buttons take. */
interface FunctionType : () -> Any?

/** Hands a save's outcome to the editor: saved (onSaved), a newer copy (changeState), or the failure (errorState). */
private fun saved(result: kotlin.Result<NoteSaveOutcome>, errorState: MutableValue<Any?>, changeState: MutableValue<Any?>, onSaved: Callback) {
    result.fold(
        { outcome ->
            when (outcome) {
                is SaveConflicted -> outcome.existing.let {
                    changeState.value = NoteChange(it.author, it.changedAt, it.content, it.version)
                }
                SaveSucceeded -> onSaved.invoke()
            }
        },
        { errorState.value = it },
    )
}

/** Save: the editor's text under resolvedName. */
class SaveNoteAction(
    private val resolvedName: String?,
    private val onSave: SaveHandler,
    private val content: EditorState,
    private val errorState: MutableValue<Any?>,
    private val onSaved: Callback,
    private val changeState: MutableValue<Any?>,
) : Callback, FunctionType {
    override fun invoke(): Any? {
        errorState.value = null
        onSave.save(resolvedName, content.text, null) { saved(it, errorState, changeState, onSaved) }
        return Unit
    }
}

/** Take newer (kind 6): the editor gets the newer copy's text; the dialog closes. */
class ReloadNoteAction(
    private val content: EditorState,
    private val change: NoteChange,
    private val errorState: MutableValue<Any?>,
    private val changeState: MutableValue<Any?>,
    private val kind: Byte,
) : Callback {
    override fun invoke(): Any? {
        content.text = change.content
        errorState.value = null
        changeState.value = null
        return Unit
    }
}

/** Keep mine (kind 5): the editor's text is saved over the newer copy (based on its version). */
class OverwriteNoteAction(
    private val change: NoteChange,
    private val errorState: MutableValue<Any?>,
    private val changeState: MutableValue<Any?>,
    private val resolvedName: String?,
    private val onSave: SaveHandler,
    private val content: EditorState,
    private val onSaved: Callback,
    private val kind: Byte,
) : Callback {
    override fun invoke(): Any? {
        changeState.value = null
        errorState.value = null
        onSave.save(resolvedName, content.text, change.version) { saved(it, errorState, changeState, onSaved) }
        return Unit
    }
}

/** Delete (kind 12): hands the note to onDelete. */
class NoteCallback(private val onDelete: SuspendFunction, private val note: MemoryNote, private val kind: Byte) : Callback {
    override fun invoke(): Any? = onDelete.invoke(note)
}

/** The title field's hint (kind 6): the file name the note gets, unless the title gives none. */
class NameHint(private val kind: Byte, private val resolvedName: String?, private val invalid: Boolean) :
    (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        composable { if (!invalid && resolvedName != null) Text(resolvedName) }(composer, 0)
    }
}

object MemoryUi {
    /** How the memory's and the skills' rows write a time. */
    const val TIME_PATTERN = "yyyy-MM-dd HH:mm"

    /** changedAt (ISO time) in the device's zone, written with pattern. */
    @JvmStatic
    fun formatTime(changedAt: String, pattern: String): String =
        OffsetDateTime.parse(changedAt).atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(pattern))

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** The dialog a newer copy opens: take newer (onReload) or keep mine (onOverwrite). */
    @JvmStatic
    @Composable
    fun changeDialog(title: String, message: String, onReload: () -> Any?, onOverwrite: () -> Any? = {}) {
        AlertDialog(
            onDismissRequest = {},
            title = { Text(title) },
            text = { Text(message) },
            confirmButton = { TextButton(onClick = { onReload() }) { Text(stringResource(R.string.take_newer)) } },
            dismissButton = { TextButton(onClick = { onOverwrite() }) { Text(stringResource(R.string.keep_mine)) } },
        )
    }
}

object NoteEditors {
    /** The note's text, editable unless [editable] is false; the cursor starts at [cursor]. */
    @JvmStatic
    @Composable
    fun editor(state: EditorState, cursor: Int, editable: Boolean, modifier: Modifier, placeholder: String? = null, fill: Boolean) {
        var value by remember(state) {
            mutableStateOf(TextFieldValue(state.text, TextRange(cursor.coerceIn(0, state.text.length))))
        }
        if (value.text != state.text) value = value.copy(text = state.text, selection = TextRange(state.text.length))
        OutlinedTextField(
            value,
            {
                value = it
                state.text = it.text
            },
            if (fill) modifier.fillMaxSize() else modifier,
            readOnly = !editable,
            placeholder = placeholder?.let { { Text(it) } },
        )
    }

    /** A new note's title field: [label], [supporting] below it, in the error color when [isError]. */
    @JvmStatic
    @Composable
    fun titleField(
        state: EditorState,
        modifier: Modifier,
        label: @Composable () -> Unit,
        supporting: @Composable () -> Unit,
        isError: Boolean,
        keyboardOptions: KeyboardOptions,
    ) {
        OutlinedTextField(
            state.text,
            { state.text = it },
            modifier,
            label = label,
            supportingText = supporting,
            isError = isError,
            keyboardOptions = keyboardOptions,
            singleLine = true,
        )
    }
}

// The skill editor's button bar (ComposableLambda): its actions on d7's SkillEditorViewModel and the buttons' contents.
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R
import kotlinx.coroutines.CoroutineScope

/** The open file's action (kind 1): hands the file to the screen (onEvent), which asks what to do with it. */
class ProjectAction(private val file: OpenFile, private val onEvent: StateHolder<Any?>, private val kind: Byte) : ComposeAction {
    override fun invoke(): Any? {
        onEvent.value = file
        return Unit
    }
}

/** Reload (kind 7): the skill and its open file are loaded again; a failure is shown in the snackbar. */
class RepositoryAction(
    private val viewModel: SkillEditorViewModel,
    private val scope: CoroutineScope,
    private val sink: ResultSink,
    private val context: Context,
    private val resources: Resources,
    private val kind: Byte,
) : ComposeAction {
    override fun invoke(): Any? {
        launchReported(scope, sink, context, resources) { viewModel.load() }
        return Unit
    }
}

/** Save (kind 1) of the skill [skillName]'s open file; a failure is shown in the snackbar. */
class TaggedRepositoryAction(
    private val viewModel: SkillEditorViewModel,
    private val skillName: String,
    private val scope: CoroutineScope,
    private val sink: ResultSink,
    private val context: Context,
    private val resources: Resources,
    private val kind: Byte,
) : ComposeAction {
    override fun invoke(): Any? {
        launchReported(scope, sink, context, resources) { viewModel.save() }
        return Unit
    }
}

/**
 * Edit: the editor ([input]) takes [text] under [tag], the selection is cleared, and [onSelect] gets the tag and
 * [onResult] the text.
 */
class EditAction(
    private val tag: String,
    private val scope: CoroutineScope,
    private val onSelect: UnaryFunction,
    private val onEvent: StateHolder<Any?>,
    private val resources: Resources,
    private val selection: SelectionState,
    private val input: EditorState,
    private val text: String,
    private val onResult: UnaryFunction,
) : ComposeAction {
    override fun invoke(): Any? {
        input.text = text
        input.factId = tag
        selection.selection.value = null
        onSelect.invoke(tag)
        onResult.invoke(text)
        return Unit
    }
}

/** The bar's button contents: the file's action, reload and save. */
object ButtonContents {
    @JvmField
    val FILE_ACTION: @Composable RowScope.() -> Unit = { AppIcon("trash", stringResource(R.string.delete)) }

    @JvmField
    val REPOSITORY_ACTION: @Composable RowScope.() -> Unit = { AppIcon("refresh-cw", null) }

    @JvmField
    val TAGGED_ACTION: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.save)) }
}

/** The edit button's content. */
object SharedContents {
    @JvmField
    val EDIT_ACTION: ComposableContent = object : ComposableContent {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            composable { Text(stringResource(R.string.edit)) }(composer as androidx.compose.runtime.Composer, 0)
            return Unit
        }
    }
}

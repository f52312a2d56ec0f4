// Slot contents of the note editor's top bar and title field (ScreenContents) and the sheet icon of the icon
// button previews (PreviewContents).
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R

object ScreenContents {
    /** The back and delete icon buttons' icons. */
    @JvmField
    val backContent: @Composable () -> Unit = { AppIcon("arrow-left", stringResource(R.string.back)) }

    @JvmField
    val deleteContent: @Composable () -> Unit = { AppIcon("trash", stringResource(R.string.delete)) }

    /** The save text button's label (a button's row content). */
    @JvmField
    val saveContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.save)) }

    /** The title field's label. */
    @JvmField
    val labelContent: @Composable () -> Unit = { Text(stringResource(R.string.memory_note_title)) }

    /** A close icon at the end of a bar. */
    @JvmField
    val trailingContent: @Composable () -> Unit = { AppIcon("x", stringResource(R.string.close)) }
}

object PreviewContents {
    @JvmField
    val sheetIcon: @Composable () -> Unit = { AppIcon("menu", null) }

    /** A filled icon button's action icon (a button's row content), and a top bar's navigation icon and title. */
    @JvmField
    val actionIconSpec: @Composable RowScope.() -> Unit = { AppIcon("send", null) }

    @JvmField
    val navigationIconSpec: @Composable () -> Unit = { AppIcon("arrow-left", stringResource(R.string.back)) }

    private val title: @Composable () -> Unit = { Text(stringResource(R.string.app_name)) }

    @JvmField
    val titleSpec: ComposableLambda = composableLambdaInstance(-1795411022, true, title)
}

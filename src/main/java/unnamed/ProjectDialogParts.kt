// ProjectDialogItem's slots: the row's text (o7), what it points at (hu2: the project's name, or the dialog's title
// and time), its menu button (bx3, which selects the row) and its leading icon (ListRowContents).
package unnamed

import android.text.format.DateUtils
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow

/** The row's text, on at most two lines. */
class o7(@JvmField val item: lf4, private val selector: Byte) : jo1 {
    override fun i(first: Any?, second: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        invokeComposable3(ProjectDialogBodies.headline, this, QuestionSender.real(first), 0)
        return Unit
    }
}

/** The row's target: the project's name (its key when unknown), or the dialog's title and time. */
class hu2(@JvmField val target: Any?, @JvmField val item: lf4, @JvmField val projectId: String?, private val selector: Byte) : jo1 {
    override fun i(first: Any?, second: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        invokeComposable3(ProjectDialogBodies.supporting, this, QuestionSender.real(first), 0)
        return Unit
    }
}

/** The row's menu button: it makes the row the selected one. */
class bx3(@JvmField val item: lf4, @JvmField val onSelect: f13<Any?>, private val selector: Byte) : jo1 {
    override fun i(first: Any?, second: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        invokeComposable3(ProjectDialogBodies.trailing, this, QuestionSender.real(first), 0)
        return Unit
    }
}

object ListRowContents {
    /** The rows' leading icon. */
    @JvmField
    val SPEC_I_ALT: @Composable () -> Unit = { AppIcon("search", null) }
}

internal object ProjectDialogBodies {
    val headline: @Composable (o7) -> Unit = { row ->
        Text(row.item.c ?: "", maxLines = 2, overflow = TextOverflow.Ellipsis)
    }

    val supporting: @Composable (hu2) -> Unit = { row ->
        val context = LocalContext.current
        val text = when (val target = row.target) {
            is nf4 -> target.b ?: target.a ?: ""
            is mf4 -> listOfNotNull(target.b, target.c?.let {
                DateUtils.formatDateTime(context, it.toEpochMilliseconds(), DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
            }).joinToString(" \u00b7 ")
            else -> ""
        }
        if (text.isNotEmpty()) Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }

    val trailing: @Composable (bx3) -> Unit = { row ->
        IconButton(onClick = { row.onSelect.value = row.item }) { AppIcon("ellipsis-vertical", null) }
    }
}

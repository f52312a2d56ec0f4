// ComposeStateLambda's helpers: the callbacks its kinds remember (claim sheet, file menu and file sheet, copyable text,
// news list, balance), their slots, the cost rows of kind 1 (ToolCost), and the composables its R8 holders name.
// Only kind 1 (the cost details dialog) has a creator in the source; the others are written from their call sites.
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

/** A computer file listing's entry as the file menu reads it (type "file" or a folder). */
typealias FileEntry = FolderListing.Entry

/** The claimed sheet's end: hides the sheet. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class ScopeSheetLambda(@JvmField val scope: wk0, @JvmField val sheet: SheetStateHolder, private val selector: Byte) : un1 {
    override fun b(): Any? {
        scope.launch { sheet.state.hide() }
        return Unit
    }
}

/** The sheet's close handler: onClose, whatever the argument. */
class HandlerLambda(@JvmField val onClose: un1, private val selector: Byte) : fo1 {
    override fun k(value: Any?): Any? = onClose.b()
}

/** Hides the file menu (sheetVisible false), then runs the action given (a Function0), if any. */
class StateCallbackLambda(@JvmField val sheetVisible: f13<Any?>, private val selector: Byte) : fo1 {
    override fun k(value: Any?): Any? {
        sheetVisible.value = false
        (value as? Function0<*>)?.invoke()
        return Unit
    }
}

/**
 * Selector 0: the file menu's open action (dismiss with the action). Selector 1: the file browser's home button
 * (the computer's files go to the home folder).
 */
class PairActionLambda private constructor(private val first: Any, private val second: Any, private val selector: Byte) : un1 {
    constructor(dismiss: fo1, action: un1, selector: Byte) : this(dismiss as Any, action as Any, selector)
    constructor(scope: wk0, files: ComputerFiles, selector: Byte) : this(scope as Any, files as Any, selector)

    override fun b(): Any? {
        if (selector.toInt() == 0) {
            (first as fo1).k(second)
        } else {
            val files = second as ComputerFiles
            (first as wk0).launch { files.navigateTo(WorkspacePaths.ROOT) }
        }
        return Unit
    }
}

/** The file menu's download (selectors 0, 2) and share (1, 3) actions: dismiss, then onDownload(share). */
class FileActionLambda(@JvmField val dismiss: fo1, @JvmField val onDownload: fo1, private val selector: Byte) : un1 {
    override fun b(): Any? {
        val share = selector.toInt() == 1 || selector.toInt() == 3
        val action: () -> Any? = { onDownload.k(share) }
        dismiss.k(action)
        return Unit
    }
}

/** The file menu's close row: hides the menu, then onClose. */
class ActionStateLambda(@JvmField val onClose: un1, @JvmField val sheetVisible: f13<Any?>, private val selector: Byte) : un1 {
    override fun b(): Any? {
        sheetVisible.value = false
        return onClose.b()
    }
}

/** Sets a flag state: selector 21 true, 22 false. */
class StateSetterLambda(@JvmField val state: f13<Any?>, private val selector: Byte) : un1 {
    override fun b(): Any? {
        state.value = selector.toInt() == 21
        return Unit
    }
}

/** The file browser's menu button content: the menu icon. */
class StateContentLambda(@JvmField val sheetVisible: f13<Any?>, private val selector: Byte) : jo1 {
    override fun i(first: Any?, second: Any?): Any? {
        ComposeStateCalls.call(first, second as Int) { AppIcon("ellipsis-vertical", null) }
        return Unit
    }
}

/** The file browser's menu (the DropdownMenu's column): go to the home folder. */
class FileSheetContent(
    @JvmField val files: ComputerFiles,
    @JvmField val sheetVisible: f13<Any?>,
    @JvmField val hasOpenFile: f13<Any?>,
    @JvmField val canDownload: f13<Any?>,
) : ko1 {
    override fun g(first: Any?, second: Any?, third: Any?): Any? {
        ComposeStateCalls.call(second, third as Int) {
            val scope = rememberCoroutineScope()
            DropdownMenuItem(
                text = { Text(stringResource(R.string.files_to_root)) },
                onClick = {
                    hasOpenFile.value = false
                    sheetVisible.value = false
                    scope.launch { files.navigateTo(WorkspacePaths.ROOT) }
                },
                leadingIcon = { AppIcon("house", null) },
            )
        }
        return Unit
    }
}

/** Copyable text's copy action: onCopy(text, label). */
class LabelCallbackLambda(@JvmField val onCopy: jo1, @JvmField val label: String, private val selector: Byte) : fo1 {
    override fun k(value: Any?): Any? = onCopy.i(value, label)
}

/** The news screen's state: the loaded items, or null before they are loaded. */
class NewsState(@JvmField val items: List<NoteItem>?)

/** The news list's items: title, date, body and the link to the site. */
class NewsListLambda(
    @JvmField val items: List<*>,
    @JvmField val formatter: DateTimeFormatter,
    @JvmField val renderer: jq2,
    @JvmField val context: Context,
    private val selector: Byte,
) : fo1 {
    override fun k(value: Any?): Any? {
        val scope = value as LazyListScope
        @Suppress("UNCHECKED_CAST")
        scope.items(items as List<NoteItem>, key = { it.id }) { item -> ComposeStateCalls.NewsItem(item, formatter, renderer, context) }
        return Unit
    }
}

/** The balance's top-up button: opens the account's billing page at the site (base) in the browser. */
class ContextClientLambda(
    @JvmField val context: Context,
    @JvmField val client: AgentApiClient,
    @JvmField val base: String,
    private val selector: Byte,
) : un1 {
    override fun b(): Any? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(HostSettings.resolve(UrlPaths.join(base, "/account/billing"))))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return Unit
    }
}

/** One cost row of kind 1: the usage entry's kind and amount (micros), with its label. */
class ToolCost(@JvmField val cost: Amount, @JvmField val label: String) {
    class Amount(@JvmField val kind: UsageType, @JvmField val amount: Long)
}

/** The model name font of kind 1's rows (vm1.d). */
object vm1 {
    @JvmField val d: FontFamily = FontFamily.Monospace
}

/** The claim sheet (kind 0). Nothing in the source opens it and the app has no strings for it: it draws nothing. */
object ClaimComposables {
    @JvmStatic
    fun claimSheet(client: AgentApiClient, claim: Any?, onClaim: un1, onClaimed: un1, onClose: fo1, composer: androidx.compose.runtime.Composer, changed: Int) {
    }
}

/** Text that copies itself (onCopy(text)) when clicked. */
object CopyableText {
    @JvmStatic
    fun render(text: String, content: Any?, style: TextStyle?, box: bt0?, onCopy: fo1, composer: androidx.compose.runtime.Composer, changed: Int) {
        ComposeStateCalls.call(composer, changed) {
            Text(text, Modifier.clickable { onCopy.k(text) }, style = style ?: TextStyle.Default)
        }
    }
}

/** ComposeStateLambda's eb0 slots (R8 left them in ComposeHelpers): the file menu's close row and the home button. */
object FileSheetSlots {
    @JvmField val SPEC_W: eb0 = eb0(-1305011461, false, SlotBody(0))
    @JvmField val SPEC_X: eb0 = eb0(-1305011462, false, SlotBody(1))
    @JvmField val SPEC_I: eb0 = eb0(-1305011463, false, SlotBody(2))

    /** 0: the "Close" label, 1: the close icon, 2: the home icon. */
    class SlotBody(private val selector: Int) : jo1 {
        override fun i(first: Any?, second: Any?): Any? {
            ComposeStateCalls.call(first, second as Int) {
                when (selector) {
                    0 -> Text(stringResource(R.string.close))
                    1 -> AppIcon("x", null)
                    else -> AppIcon("house", stringResource(R.string.files_to_root))
                }
            }
            return Unit
        }
    }
}

/** The composables that ComposeStateLambda reaches through R8 holders (q62, ResponseReader), with the caller's composer. */
object ComposeStateCalls {
    /** Runs a composable body with the composer and changed flags a Java caller has. */
    @JvmStatic
    fun call(composer: Any?, changed: Int, body: @Composable () -> Unit) {
        val real = (composer as? Composer.Adapter)?.real ?: composer as androidx.compose.runtime.Composer
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as Function2<androidx.compose.runtime.Composer, Int, Any?>).invoke(real, changed)
    }

    /** A file menu row: the label's string and a named icon. */
    @JvmStatic
    fun menuItem(label: Int, onClick: un1, composer: androidx.compose.runtime.Composer, icon: String) = call(composer, 0) {
        DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = { onClick.b() }, leadingIcon = { AppIcon(icon, null) })
    }

    /** DropdownMenu(expanded, onDismiss) with the given column content (a composable ColumnScope body). */
    @JvmStatic
    fun dropdown(expanded: Boolean, onDismiss: un1, content: Any, composer: androidx.compose.runtime.Composer) = call(composer, 0) {
        @Suppress("UNCHECKED_CAST")
        DropdownMenu(expanded, { onDismiss.b() }) { invokeComposable3(content, this, Composer.of(androidx.compose.runtime.currentComposer), 0) }
    }

    /** A loading indicator in the middle of the padded area. */
    @JvmStatic
    fun loading(padding: PaddingValues, composer: androidx.compose.runtime.Composer) = call(composer, 0) {
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    /** A message in the middle of the padded area. */
    @JvmStatic
    fun message(text: String, padding: PaddingValues, composer: androidx.compose.runtime.Composer) = call(composer, 0) {
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { Text(text) }
    }

    /** A lazy column in the padded area, its items added by content(scope). */
    @JvmStatic
    fun list(padding: PaddingValues, content: fo1, composer: androidx.compose.runtime.Composer) = call(composer, 0) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) { content.k(this) }
    }

    /** A section title. */
    @JvmStatic
    fun title(text: String, composer: androidx.compose.runtime.Composer) = call(composer, 0) {
        Text(text, style = MaterialTheme.typography.titleMedium)
    }

    /** The top-up button's label. */
    @JvmField
    val topUpLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text(stringResource(R.string.top_up_balance)) }

    /** One news item: its title, date, body (its blocks' text, as markdown) and the link to read it on the site. */
    @Composable
    fun NewsItem(item: NoteItem, formatter: DateTimeFormatter, renderer: jq2, context: Context) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(item.title, style = MaterialTheme.typography.titleMedium)
            val date = runCatching { OffsetDateTime.parse(item.createdAt).format(formatter) }.getOrNull()
            if (date != null) Text(date, style = MaterialTheme.typography.bodySmall)
            if (item.text.isNotEmpty()) xf.a(MessageBlock(item.text, false, false), renderer, null, androidx.compose.runtime.currentComposer, 0)
            val link = item.link
            if (link != null) {
                TextButton(onClick = {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(HostSettings.resolve(link)))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }) { Text(stringResource(R.string.news_on_site)) }
            }
        }
    }
}

/** Kind 1's cost rows: one per usage entry in UsageFormatter's order and labels, with the entry's amount. */
object CostRows {
    @JvmStatic
    fun toolCosts(timing: ToolTiming): ArrayList<ToolCost> {
        val rows = ArrayList<ToolCost>()
        for (item in UsageFormatter.buildLineItems(timing)) {
            val line = item as UsageLineItem
            rows.add(ToolCost(ToolCost.Amount(line.entry.type, line.entry.amount), line.label))
        }
        return rows
    }

    /** An amount in micros as the cost details show it (UsageFormatter.formatCount). */
    @JvmStatic
    fun format(amount: Long, languageTag: String?): String = UsageFormatter.formatCount(amount, languageTag)
}

// The dialog screen's sheets as R8's holders name them (l01: a a turn's usage details, b the dialog's star rating, g a thumbs
// down's reasons) and its row functions (xy0: b compacted marker, d how a turn ended, e a message's footer, f the agent's
// activity, i a tool call, j a user's message), handed on to FeedbackComponents and ChatItemsKt.
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

object l01 {
    /** A turn's usage: its timing, steps and totals, the models' labels (FeedbackComponents.ReasonPicker). */
    @JvmStatic
    fun a(timing: ToolTiming, steps: List<*>?, totals: CostInfo?, locale: String, labels: fo1, close: un1, composer: ip1, changed: Int) =
        FeedbackComponents.ReasonPicker(timing, steps, totals, locale, SuspendFunctionOf(labels), ComposeActionOf(close), composer, changed)

    /** The dialog's star rating, its removal and closing (FeedbackComponents.ItemSummary). */
    @JvmStatic
    fun b(rating: DialogRatingDto?, onRate: ko1, onRemove: un1, close: un1, composer: ip1, changed: Int) =
        FeedbackComponents.ItemSummary(rating, ItemModifierOf(onRate), ComposeActionOf(onRemove), ComposeActionOf(close), composer, changed)

    /** A thumbs down's reasons and comment (FeedbackComponents.FeedbackForm). */
    @JvmStatic
    fun g(onSubmit: jo1, close: un1, composer: ip1, changed: Int) =
        FeedbackComponents.FeedbackForm(SuspendFunction2Of(onSubmit), ComposeActionOf(close), composer, changed)
}

private class SuspendFunctionOf(private val block: fo1) : SuspendFunction {
    override fun invoke(p1: Any?): Any? = block.k(p1)
}

private class ComposeActionOf(private val block: un1) : ComposeAction {
    override fun invoke(): Any? = block.b()
}

private class ItemModifierOf(private val block: ko1) : ItemModifier {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = block.g(p1, p2, p3)
}

// Also a jo1: the form's content (DetailSectionRenderer variant 2) calls it under that name.
private class SuspendFunction2Of(private val block: jo1) : SuspendFunction2<Any?, Any?, Any?>, jo1 {
    override fun invoke(p1: Any?, p2: Any?): Any? = block.i(p1, p2)

    override fun i(first: Any?, second: Any?): Any? = block.i(first, second)
}

object xy0 {
    @JvmStatic
    fun b(changed: Int, composer: ip1) = ChatItemsKt.CompactedMarker(changed, composer)

    @JvmStatic
    fun d(ending: Any, server: ServerInfo, composer: ip1, changed: Int) = ChatItemsKt.TurnEndNotice(ending as TurnEnd, server, composer, changed)

    @JvmStatic
    fun e(item: jy0, locale: String, rating: MessageRating?, onCopy: un1, onRate: fo1, onShowUsage: fo1?, onRetry: un1?, canEdit: Boolean?,
          onEdit: un1, composer: ip1, changed: Int) =
        ChatItemsKt.MessageFooter(item, locale, rating, onCopy, onRate, onShowUsage, onRetry, canEdit, onEdit, composer, changed)

    @JvmStatic
    fun f(item: ky0, locale: String, composer: ip1, changed: Int) = ChatItemsKt.ActivityStatus(item, locale, composer, changed)

    /** A user's message: its text in a bubble at the end, with its images, which open with [opener]. */
    @JvmStatic
    fun j(item: ny0, opener: DialogFileOpener, composer: ip1, changed: Int) {
        val content: @androidx.compose.runtime.Composable () -> Unit = { UserBubble(item.b, item.c, opener) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(QuestionSender.real(composer), changed)
    }

    @JvmStatic
    fun i(item: my0, locale: String, onReport: jo1, composer: ip1, changed: Int) = ChatItemsKt.ToolCallItem(item.toolCall, locale, onReport, composer, changed)
}

@androidx.compose.runtime.Composable
private fun UserBubble(message: ChatMessage, counted: Boolean, opener: DialogFileOpener) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    androidx.compose.foundation.layout.Column(
        androidx.compose.ui.Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalAlignment = androidx.compose.ui.Alignment.End,
    ) {
        androidx.compose.material3.Surface(
            shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp),
            color = androidx.compose.material3.MaterialTheme.colorScheme.secondaryContainer,
            // Messages outside the usage window are dimmed.
            modifier = androidx.compose.ui.Modifier.alpha(if (counted) 1f else 0.6f),
        ) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                val text = rz2.B(message)
                if (text.isNotEmpty()) androidx.compose.material3.Text(text)
                message.parts.filterIsInstance<ImageChatPart>().forEach { image ->
                    androidx.compose.material3.TextButton(onClick = { scope.launch { opener.openFile(context, image) } }) {
                        androidx.compose.material3.Text(image.fileName)
                    }
                }
            }
        }
    }
}

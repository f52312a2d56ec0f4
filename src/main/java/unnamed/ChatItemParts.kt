// ChatItemsKt's content lambdas: a message's text (ty0), a tool call's card (v75), a pending message's bubble and its
// restart block (vy0).
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

/** MessageText's content: the text in the body style (variant 0) or the smaller body style, muted when alternate. */
class ty0(@JvmField val variant: Int, @JvmField val text: String, @JvmField val alternate: Boolean) : jo1 {
    /**
     * Drawing goes through invokeComposable3, which gets the messageText body, this instance as
     * its content, first passed through QuestionSender.real, and 0.
     */
    override fun i(first: Any?, second: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        invokeComposable3(ChatItemBodies.messageText, this, QuestionSender.real(first), 0)
        return Unit
    }
}

/**
 * ToolCallItem's card: the tool's icon, title and subtitle (a click expands it when expandable), a spinner while it
 * runs, and when expanded its arguments and output.
 */
class v75(
    @JvmField val expandable: Boolean,
    @JvmField val expanded: f13<Any?>,
    @JvmField val running: Boolean,
    @JvmField val runningLabel: String,
    @JvmField val failed: Boolean,
    @JvmField val view: ToolView,
    @JvmField val subtitle: String,
    @JvmField val showArguments: Boolean,
    @JvmField val part: ToolPart,
    @JvmField val output: String?,
) : jo1 {
    /**
     * Same route as ty0.i, with the toolCard body. Every field the card shows is read from this
     * instance while it composes.
     */
    override fun i(first: Any?, second: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        invokeComposable3(ChatItemBodies.toolCard, this, QuestionSender.real(first), 0)
        return Unit
    }

    /**
     * Only a stored true counts as expanded; null or any other value reads as collapsed.
     */
    internal fun isExpanded(): Boolean = expanded.value == true

    internal fun toggle() {
        // Writes the negation of isExpanded, so a null state becomes true on the first click and
        // false on the next.
        expanded.value = !isExpanded()
    }
}

/** PendingBubble's content (the message's text), or with changed its restart block. */
class vy0 private constructor(
    @JvmField val pending: PendingMessage,
    @JvmField val opener: DialogFileOpener,
    @JvmField val changed: Int,
    private val restart: Boolean,
) : jo1 {
    /**
     * The plain form sets restart false and changed 0, so i draws the text through pendingText.
     */
    constructor(pending: PendingMessage, opener: DialogFileOpener) : this(pending, opener, 0, false)

    /**
     * The restart form makes i call PendingBubble again with the stored changed.
     */
    constructor(pending: PendingMessage, opener: DialogFileOpener, changed: Int) : this(pending, opener, changed, true)

    override fun i(first: Any?, second: Any?): Any? {
        if (restart) {
            // first is cast to ip1, and anything else throws ClassCastException. Bit 0 of changed
            // is set before updateChangedFlags, so 4 becomes 5.
            ChatItemsKt.PendingBubble(pending, opener, first as ip1, LoadPredicates.updateChangedFlags(changed or 1))
        } else {
            @Suppress("UNCHECKED_CAST")
            invokeComposable3(ChatItemBodies.pendingText, this, QuestionSender.real(first), 0)
        }
        return Unit
    }
}

/**
 * Holds the composable bodies that ty0, v75 and vy0 hand to invokeComposable3. Each body reads the
 * theme from AppThemeLocals when it composes and casts it unchecked to AppTheme.
 */
internal object ChatItemBodies {
    private fun theme(value: Any?): AppTheme = value as AppTheme

    /**
     * Variant 0 picks the body style and any other value picks bodySmall. alternate switches the
     * color from content to muted. Theme colors are numbers turned into Color through toULong.
     */
    val messageText: @Composable (ty0) -> Unit = { content ->
        val theme = theme(AppThemeLocals.theme.current)
        val style = if (content.variant == 0) theme.typography.body else theme.typography.bodySmall
        val color = if (content.alternate) theme.colors.muted else theme.colors.content
        Text(content.text, color = Color(color.toULong()), style = style)
    }

    val toolCard: @Composable (v75) -> Unit = { card ->
        val theme = theme(AppThemeLocals.theme.current)
        Column(Modifier.padding(horizontal = 12.dp, vertical = 10.dp)) {
            // Only an expandable card's header takes clicks, and a click calls toggle on the card.
            val header = if (card.expandable) Modifier.fillMaxWidth().clickable { card.toggle() } else Modifier.fillMaxWidth()
            Row(header, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A failed call tints the icon with the error color instead of iconTint.
                AppIcon(card.view.icon, null, size = 16.dp,
                    tint = Color((if (card.failed) theme.colors.error else theme.colors.iconTint).toULong()))
                // weight(1f) gives the text column the width left over, which keeps the spinner
                // and chevron at their fixed size on the right.
                Column(Modifier.weight(1f)) {
                    Text(card.view.title, style = theme.typography.body, color = Color(theme.colors.content.toULong()))
                    // An empty subtitle draws no second line. A failed call colors the subtitle as
                    // an error.
                    if (card.subtitle.isNotEmpty()) {
                        Text(card.subtitle, style = theme.typography.label,
                            color = Color((if (card.failed) theme.colors.error else theme.colors.muted).toULong()))
                    }
                }
                if (card.running) {
                    // runningLabel becomes the spinner's content description, which is its only
                    // label for accessibility services.
                    CircularProgressIndicator(Modifier.size(14.dp).semantics { contentDescription = card.runningLabel },
                        strokeWidth = 2.dp)
                }
                if (card.expandable) {
                    AppIcon(if (card.isExpanded()) "chevron-up" else "chevron-down", null, size = 16.dp)
                }
            }
            // The expanded body depends only on the expanded state, not on expandable.
            if (card.isExpanded()) {
                val arguments = card.part.arguments
                // Arguments need both showArguments and a non-null value. They print one "key:
                // value" pair per line in monospace.
                if (card.showArguments && arguments != null) {
                    Text(arguments.entries.joinToString("\n") { "${it.key}: ${it.value}" },
                        Modifier.padding(top = 8.dp), style = theme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
                        color = Color(theme.colors.muted.toULong()))
                }
                val output = card.output
                // Output shows whenever it is present, whatever showArguments says, and uses the
                // content color rather than muted.
                if (output != null) {
                    Text(output, Modifier.padding(top = 8.dp), style = theme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
                        color = Color(theme.colors.content.toULong()))
                }
            }
        }
    }

    val pendingText: @Composable (vy0) -> Unit = { bubble ->
        val theme = theme(AppThemeLocals.theme.current)
        Text(bubble.pending.text, Modifier.padding(horizontal = 14.dp, vertical = 10.dp), style = theme.typography.body,
            color = Color(theme.colors.content.toULong()))
    }
}

// foundation's window-insets padding (the system bars') under the names the callers use.
package unnamed

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SharedDefs {

    /** The system bars' insets, as the padding modifier that keeps content clear of them. */
    @JvmField
    val systemInsets: (Modifier) -> Modifier = { it.systemBarsPadding() }

    /** Pads modifier by the given insets. */
    @JvmStatic
    fun insetsPadding(modifier: Modifier, insets: (Modifier) -> Modifier): Modifier = insets(modifier)

    /** Icon contents of the filled icon buttons (a button's row content) and of a plain icon button's action. */
    @JvmField
    val iconContent: @Composable RowScope.() -> Unit = { AppIcon("plus", null) }

    @JvmField
    val altIconContent: @Composable RowScope.() -> Unit = { AppIcon("pencil", null) }

    @JvmField
    val secondaryIconContent: @Composable RowScope.() -> Unit = { AppIcon("refresh-cw", null) }

    @JvmField
    val tertiaryIconContent: @Composable RowScope.() -> Unit = { AppIcon("copy", null) }

    @JvmField
    val actionIconContent: @Composable () -> Unit = { AppIcon("x", null) }

    /** A line of an HTML block (markdown token type). */
    @JvmField
    val lineToken = TokenType("HTML_BLOCK_CONTENT")
}

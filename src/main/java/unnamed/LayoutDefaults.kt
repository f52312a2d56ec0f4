// Static holder of foundation's padding modifier under another name; LayoutUtils does the work.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object LayoutDefaults {

    /** padding(all). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = LayoutUtils.padding(modifier, all)

    /** A plain icon button's tool icon, and a filled icon button's more icon (a button's row content). */
    @JvmField
    val toolIcon: @Composable () -> Unit = { AppIcon("wrench", null) }

    @JvmField
    val moreIcon: @Composable RowScope.() -> Unit = { AppIcon("ellipsis-vertical", null) }

    /** An HTML block (markdown element type). */
    @JvmField
    val blockMarker = TokenType("HTML_BLOCK")
}

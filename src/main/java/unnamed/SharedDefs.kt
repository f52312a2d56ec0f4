// foundation's window-insets padding (the system bars') under the names the callers use.
package unnamed

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

object SharedDefs {

    /** The system bars' insets, as the padding modifier that keeps content clear of them. */
    @JvmField
    val systemInsets: (Modifier) -> Modifier = { it.systemBarsPadding() }

    /** Pads modifier by the given insets. */
    @JvmStatic
    fun insetsPadding(modifier: Modifier, insets: (Modifier) -> Modifier): Modifier = insets(modifier)
}

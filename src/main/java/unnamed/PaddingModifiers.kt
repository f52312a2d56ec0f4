// Static holder of foundation's padding modifiers under the names the callers use.
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingModifiers {

    /** padding(all). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = LayoutUtils.padding(modifier, all)

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** padding(start, top, end, bottom)$default. */
    @JvmStatic
    fun paddingFrom(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        LayoutUtils.paddingEdges(modifier, start, top, end, bottom, mask)

    /** padding(horizontal, vertical)$default. */
    @JvmStatic
    fun paddingHorizontal(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        LayoutUtils.symmetric(modifier, horizontal, vertical, mask)

    /** windowInsetsPadding: the insets a top bar keeps clear of. */
    @JvmStatic
    fun paddingValues(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    /** padding(horizontal, vertical) of a UiModifier, as a ModifierChain for the Java callers that keep a UiModifier. */
    @JvmStatic
    fun padding(modifier: UiModifier, horizontal: Float, vertical: Float): ModifierChain =
        ModifierChain.of(padding(modifier as Modifier, horizontal, vertical))
}

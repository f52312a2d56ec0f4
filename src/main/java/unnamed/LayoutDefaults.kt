// Static holder of foundation's padding modifier under another name; LayoutUtils does the work.
package unnamed

import androidx.compose.ui.Modifier

object LayoutDefaults {

    /** padding(all). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = LayoutUtils.padding(modifier, all)
}

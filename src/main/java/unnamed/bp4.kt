// R8-merged static holder of foundation-layout's size modifiers (SizeKt) for the Java files; the Dp arguments come
// as floats, and a set bit of mask leaves that argument at its default (Dp.Unspecified).
package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object bp4 {

    /** Modifier.fillMaxSize(). */
    @JvmField val c: ModifierChain = SizeModifiers.FILL_MAX_SIZE

    /** fillMaxWidth(fraction). */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): ModifierChain = SizeModifiers.fillMaxWidth(modifier, fraction)

    /** heightIn(min, max). */
    @JvmStatic fun e(modifier: Modifier, min: Float, max: Float, mask: Int): ModifierChain =
        ModifierChain.of(modifier.heightIn(dp(min, mask and 1), dp(max, mask and 2)))

    /** height(height). */
    @JvmStatic fun i(modifier: Modifier, height: Float): ModifierChain = SizeModifiers.height(modifier, height)

    /** size(width, height). */
    @JvmStatic fun j(modifier: Modifier, width: Float, height: Float): ModifierChain =
        ModifierChain.of(modifier.size(width.dp, height.dp))

    /** widthIn(min, max). */
    @JvmStatic fun n(modifier: Modifier, min: Float, max: Float, mask: Int): ModifierChain =
        ModifierChain.of(modifier.widthIn(dp(min, mask and 1), dp(max, mask and 2)))

    private fun dp(value: Float, unset: Int): Dp = if (unset != 0) Dp.Unspecified else value.dp
}

/*
 * Wraps foundation-layout's size modifiers as ModifierChain values for callers that cannot use the
 * Kotlin extensions. Each function applies one modifier to the modifier it is given, turns float
 * arguments into Dp with .dp, and wraps the result with ModifierChain.of. The fill-max-size chain
 * is built once, when the object is initialised, and is shared under two names.
 */
package unnamed

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation-layout's size modifiers (SizeKt) for the Java files; the Dp arguments come as floats. */
object SizeModifiers {
    @JvmField val FILL_MAX_SIZE: ModifierChain = ModifierChain.of(Modifier.fillMaxSize())
    @JvmField val fillMaxSize: ModifierChain = FILL_MAX_SIZE

    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): ModifierChain =
        ModifierChain.of(modifier.fillMaxWidth(fraction))

    /**
     * An alias that delegates to fillMaxWidth, so both names give the same chain for the same
     * fraction.
     */
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): ModifierChain = fillMaxWidth(modifier, fraction)

    @JvmStatic fun height(modifier: Modifier, height: Float): ModifierChain = ModifierChain.of(modifier.height(height.dp))

    @JvmStatic fun size(modifier: Modifier, size: Float): ModifierChain = ModifierChain.of(modifier.size(size.dp))

    /**
     * Uses defaultMinSize, so the minimums apply only where the incoming constraints leave the
     * minimum unspecified; they are not forced over a parent's own minimums.
     */
    @JvmStatic fun minSize(modifier: Modifier, minWidth: Float, minHeight: Float): ModifierChain =
        ModifierChain.of(modifier.defaultMinSize(minWidth.dp, minHeight.dp))
}

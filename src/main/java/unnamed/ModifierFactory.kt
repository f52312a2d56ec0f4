package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Modifier.fillMaxSize(), fillMaxWidth and drawBehind for the Java files. */
object ModifierFactory {
    @JvmField val FILL_SIZE: ModifierChain = ModifierChain.of(Modifier.fillMaxSize())

    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): ModifierChain =
        ModifierChain.of(modifier.fillMaxWidth(fraction))

    @JvmStatic fun drawBehind(modifier: Modifier, onDraw: (DrawScope) -> Unit): ModifierChain =
        ModifierChain.of(modifier.drawBehind(onDraw))

    /** A top bar title's vertical arrangement (Arrangement.Center). */
    @JvmField val center: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
        androidx.compose.foundation.layout.Arrangement.Center

    /** drawBehind with the draw block as the Java callers hold it. */
    @JvmStatic fun drawBehind(modifier: Modifier, onDraw: SuspendFunction): ModifierChain =
        ModifierChain.of(modifier.drawBehind { onDraw.invoke(this) })
}

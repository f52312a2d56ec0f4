// R8-merged static holder: v is Modifier.graphicsLayer(block), F is Modifier.onPreviewKeyEvent(handler); the blocks
// come as plain function objects from the Java files.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onPreviewKeyEvent

object rp0 {

    /** graphicsLayer(block): block runs on the layer's GraphicsLayerScope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun v(modifier: Modifier, block: Function1<*, *>): ModifierChain =
        ModifierChain.of(modifier.graphicsLayer { (block as Function1<Any?, Any?>).invoke(this) })

    /** onPreviewKeyEvent(handler): handler's true consumes the key event before the focused child sees it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun F(modifier: Modifier, handler: Function1<*, *>): ModifierChain =
        ModifierChain.of(modifier.onPreviewKeyEvent { (handler as Function1<Any?, Any?>).invoke(it) as Boolean })
}

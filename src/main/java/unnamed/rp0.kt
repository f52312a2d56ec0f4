// R8-merged static holder: v is Modifier.graphicsLayer(block), F is Modifier.onPreviewKeyEvent(handler) (the blocks
// come as plain function objects from the Java files); k and l are the dialog screen's rate icon and retry text.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R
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

    private val rateIcon: @Composable () -> Unit = { AppIcon("star", stringResource(R.string.dialog_rate)) }

    private val retryText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.retry)) }

    /** The rate-dialog button's icon: an empty star (described as dialog_rate). */
    @JvmField
    val k: eb0 = eb0(-1764444876, false, rateIcon as Function2<*, *, *>)

    /** The labeled action's button: its text, retry. */
    @JvmField
    val l: eb0 = eb0(-101328969, false, retryText as Function3<*, *, *, *>)
}

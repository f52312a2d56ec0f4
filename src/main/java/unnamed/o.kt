// The typing dots' layer block (kind 29): moves the dot up by the animated offset, in dp.
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

class o(private val offset: State<*>, private val kind: Byte) : fo1 {

    override fun k(value: Any?): Any? {
        val scope = value as GraphicsLayerScope
        scope.translationY = with(scope) { (offset.value as Float).dp.toPx() }
        return Unit
    }
}

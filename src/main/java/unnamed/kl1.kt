// The draw-behind and graphics-layer modifiers ComposeHelpers.withDrawBehind/withLayer chain on (kl1, lb3): the block draws or sets up the layer.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.graphicsLayer

/** Modifier.drawBehind with [block] called on the DrawScope. */
fun kl1(block: fo1): Modifier = Modifier.drawBehind { block.k(this) }

/** Modifier.graphicsLayer with [block] called on the GraphicsLayerScope. */
fun lb3(block: fo1): Modifier = Modifier.graphicsLayer { block.k(this) }

// Modifier elements the dialog screen's Kotlin code builds by their shrunk class names: kl1 draws behind the
// content (DrawBehindElement), lb3 runs a block on a graphics layer (BlockGraphicsLayerElement).
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.graphicsLayer

@Suppress("UNCHECKED_CAST")
fun kl1(block: Function1<*, *>): Modifier = Modifier.drawBehind { (block as Function1<Any?, Any?>).invoke(this) }

@Suppress("UNCHECKED_CAST")
fun lb3(block: Function1<*, *>): Modifier = Modifier.graphicsLayer { (block as Function1<Any?, Any?>).invoke(this) }

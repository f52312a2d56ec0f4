// A layer shape's outline (Compose's Outline) with its bounds as RectBounds (MultiActionTask case 16).
package unnamed

import androidx.compose.ui.graphics.Outline

class ShapeOutline(@JvmField val outline: Outline) {
    fun getBounds(): RectBounds = RectBounds(outline.bounds)
}

// A layer's shape (Compose's Shape) whose outline Java code can ask for (MultiActionTask case 16).
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class LayerShape(@JvmField val shape: Shape) {
    /** Shape.createOutline for a size given as its packed bits. */
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): ShapeOutline =
        ShapeOutline(shape.createOutline(Size(size), layoutDirection, density))

    override fun equals(other: Any?): Boolean = other is LayerShape && other.shape == shape

    override fun hashCode(): Int = shape.hashCode()
}

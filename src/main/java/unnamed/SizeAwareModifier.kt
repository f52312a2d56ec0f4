package unnamed

import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.unit.IntSize

/** LayoutAwareModifierNode for the Java nodes, which cannot write onRemeasured(IntSize): they implement setSize(packed size). */
interface SizeAwareModifier : LayoutAwareModifierNode {
    fun setSize(size: Long)

    @Suppress("INVISIBLE_REFERENCE")
    override fun onRemeasured(size: IntSize) = setSize(size.packedValue)
}

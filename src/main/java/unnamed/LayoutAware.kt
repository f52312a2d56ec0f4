// ui's ParentDataModifierNode for the Java nodes: they write modifyParentData as ensureState(density, parentData).
package unnamed

import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

interface LayoutAware : ParentDataModifierNode {
    fun ensureState(scope: Density, parentData: Any?): Any?

    override fun Density.modifyParentData(parentData: Any?): Any? = ensureState(this, parentData)
}

// The placement of a wrap-content node's child: placed where the node's alignment puts it in the node's size
// (foundation's wrapContent).
package unnamed

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class AlignedPlacement(
    private val node: OrientedLayoutNode,
    private val width: Int,
    private val placeable: Placeable,
    private val height: Int,
    private val scope: MeasureScope,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val position = node.measureFn.invoke(IntSize(width - placeable.width, height - placeable.height), scope.layoutDirection) as IntOffset
        with(placementScope) { placeable.place(position) }
    }
}

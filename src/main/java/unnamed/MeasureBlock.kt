// A layout's placement block over one measured child; kind 6 places it at the layout's origin (a fill node's).
package unnamed

import androidx.compose.ui.layout.Placeable

class MeasureBlock(private val placeable: Placeable, private val kind: Byte) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, 0) }
    }
}

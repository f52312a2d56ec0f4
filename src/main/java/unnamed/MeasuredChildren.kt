// A child measured inside a layout lambda from Java: the measurable (MeasurableChild), the packed constraints it
// gets (ConstraintsBox, ConstraintsOps.offset), the placeable with its size (MeasuredChild) and the block that places
// it shifted back by the padding it was given (OffsetPlacement).
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

/** A Measurable that Java measures under packed constraints. */
class MeasurableChild(@JvmField val measurable: Measurable) {
    fun measure(constraints: Long): MeasuredChild = MeasuredChild(measurable.measure(Constraints(constraints)))
}

/** The layout lambda's Constraints as their packed long. */
class ConstraintsBox(@JvmField val packed: Long)

/** A measured child: its placeable and size. */
class MeasuredChild(@JvmField val placeable: Placeable) {
    @JvmField val width: Int = placeable.width
    @JvmField val height: Int = placeable.height
}

object ConstraintsOps {
    /** Constraints.offset(horizontal, vertical) on packed constraints. */
    @Suppress("INVISIBLE_REFERENCE")
    @JvmStatic
    fun offset(constraints: Long, horizontal: Int, vertical: Int): Long = Constraints(constraints).offset(horizontal, vertical).value
}

/** Places the child moved back by pad on the first axis (variant 0) or the second (variant 1). */
class OffsetPlacement(private val measured: MeasuredChild, private val pad: Int, private val variant: Byte) : Lambda1 {
    override fun apply(arg: Any?): Any? {
        val scope = arg as Placeable.PlacementScope
        with(scope) {
            if (variant.toInt() == 0) measured.placeable.placeRelative(-pad, 0) else measured.placeable.placeRelative(0, -pad)
        }
        return Unit
    }
}

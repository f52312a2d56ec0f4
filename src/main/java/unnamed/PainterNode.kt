// The node of a PainterElement: it sizes its content to the painter (scaled by the content scale)
// and draws the painter aligned in its bounds, as ui's painter modifier does.
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Measuring and drawing each scale the painter's intrinsic size with contentScale, measuring
 * against the constraints and drawing against the final bounds.
 */
class PainterNode : Modifier.Node(), LayoutModifierNode, DrawModifierNode {
    /**
     * This is lateinit, so it has to be assigned before the first measure, intrinsic query or
     * draw, or reading it throws.
     */
    lateinit var painter: PainterSource

    /** Whether the node takes the painter's intrinsic size when the constraints leave room. */
    @JvmField
    var sizeToIntrinsics: Boolean = true

    /**
     * Used only in draw, to place the scaled painter inside the node's bounds.
     */
    @JvmField
    var alignment: Alignment = Alignment.Center

    /**
     * Used both when growing the measured size and when sizing the drawn painter.
     */
    @JvmField
    var contentScale: ContentScale = ContentScale.Inside

    /**
     * Alpha and colorFilter reach only the painter's draw call, never measurement.
     */
    @JvmField
    var alpha: Float = 1.0f

    @JvmField
    var colorFilter: ColorFilter? = null

    /**
     * False, so updating the node does not invalidate it automatically; a changed field shows only
     * after measure or draw is invalidated explicitly.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * A painter whose intrinsic size is Unspecified makes this false, so the constraints alone
     * decide the size.
     */
    private val useIntrinsicSize: Boolean
        get() = sizeToIntrinsics && painter.intrinsicSize != Size.Unspecified

    /**
     * An axis with an infinite or unspecified extent falls back to the constraint or draw size for
     * that axis.
     */
    private fun Size.finiteWidth() = this != Size.Unspecified && width.isFinite()

    private fun Size.finiteHeight() = this != Size.Unspecified && height.isFinite()

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // The content is measured with the adjusted constraints, and this node takes exactly its
        // size, placed at the origin.
        val placeable = measurable.measure(modifyConstraints(constraints))
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        if (useIntrinsicSize) {
            // Takes the larger of the painter-derived minimum width and the content's own; for
            // instance, 120 from the painter and 80 from the content yields 120.
            max(modifyConstraints(Constraints(maxHeight = height)).minWidth, measurable.minIntrinsicWidth(height))
        } else {
            measurable.minIntrinsicWidth(height)
        }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        if (useIntrinsicSize) {
            max(modifyConstraints(Constraints(maxHeight = height)).minWidth, measurable.maxIntrinsicWidth(height))
        } else {
            measurable.maxIntrinsicWidth(height)
        }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        if (useIntrinsicSize) {
            max(modifyConstraints(Constraints(maxWidth = width)).minHeight, measurable.minIntrinsicHeight(width))
        } else {
            measurable.minIntrinsicHeight(width)
        }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        if (useIntrinsicSize) {
            max(modifyConstraints(Constraints(maxWidth = width)).minHeight, measurable.maxIntrinsicHeight(width))
        } else {
            measurable.maxIntrinsicHeight(width)
        }

    /** The constraints for the content: fixed to the incoming maximum, or grown to the scaled intrinsic size. */
    private fun modifyConstraints(constraints: Constraints): Constraints {
        val bounded = constraints.hasBoundedWidth && constraints.hasBoundedHeight
        val fixed = constraints.hasFixedWidth && constraints.hasFixedHeight
        // Bounded constraints without intrinsic sizing, or fixed ones, just pin the minimum to the
        // maximum, so fixed 100×100 comes back unchanged.
        if ((!useIntrinsicSize && bounded) || fixed) {
            return constraints.copy(minWidth = constraints.maxWidth, minHeight = constraints.maxHeight)
        }
        val intrinsic = painter.intrinsicSize
        // Without a finite intrinsic extent, the axis starts from the incoming minimum instead.
        val intrinsicWidth = if (intrinsic.finiteWidth()) intrinsic.width.roundToInt() else constraints.minWidth
        val intrinsicHeight = if (intrinsic.finiteHeight()) intrinsic.height.roundToInt() else constraints.minHeight
        // Example with ContentScale.Inside: constraints up to 200×200 and a 400×100 painter give a
        // destination of 200×100, a factor of 0.5, and minimums of 200 and 50.
        val scaled = scaledSize(
            Size(constraints.constrainWidth(intrinsicWidth).toFloat(), constraints.constrainHeight(intrinsicHeight).toFloat())
        )
        return constraints.copy(
            minWidth = constraints.constrainWidth(scaled.width.roundToInt()),
            minHeight = constraints.constrainHeight(scaled.height.roundToInt())
        )
    }

    private fun scaledSize(dstSize: Size): Size {
        if (!useIntrinsicSize) return dstSize
        val intrinsic = painter.intrinsicSize
        val srcSize = Size(
            if (intrinsic.finiteWidth()) intrinsic.width else dstSize.width,
            if (intrinsic.finiteHeight()) intrinsic.height else dstSize.height
        )
        // A zero-width or zero-height destination skips the scale factor and yields Size.Zero.
        return if (dstSize.width != 0f && dstSize.height != 0f) srcSize * contentScale.computeScaleFactor(srcSize, dstSize) else Size.Zero
    }

    override fun ContentDrawScope.draw() {
        val intrinsic = painter.intrinsicSize
        val srcSize = Size(
            if (intrinsic.finiteWidth()) intrinsic.width else size.width,
            if (intrinsic.finiteHeight()) intrinsic.height else size.height
        )
        // Example: 300×300 bounds, a 100×50 painter and Inside give a factor of 1, so with Center
        // alignment the painter is drawn at (100, 125).
        val scaled = if (size.width != 0f && size.height != 0f) srcSize * contentScale.computeScaleFactor(srcSize, size) else Size.Zero
        val position = alignment.align(
            IntSize(scaled.width.roundToInt(), scaled.height.roundToInt()),
            IntSize(size.width.roundToInt(), size.height.roundToInt()),
            layoutDirection
        )
        // The translation applies only inside the block, so drawContent below draws the rest of
        // the chain unshifted, over the painter.
        translate(position.x.toFloat(), position.y.toFloat()) {
            with(painter) { draw(size = scaled, alpha = alpha, colorFilter = colorFilter) }
        }
        drawContent()
    }

    override fun toString(): String =
        "PainterModifier(painter=$painter, sizeToIntrinsics=$sizeToIntrinsics, alignment=$alignment, alpha=$alpha, colorFilter=$colorFilter)"
}

// ui-graphics' DrawContext (canvas, size, transform) as DragGestureHandler reads it; size as a packed Size.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform

class CanvasContext(private val context: DrawContext) {
    @JvmField
    val transform: TransformHelper = TransformHelper(context.transform)

    fun canvas(): Canvas = context.canvas

    fun size(): Long = context.size.packedValue

    /** Restores the canvas saved before the transform and puts the size back. */
    fun restore(size: Long) {
        context.canvas.restore()
        context.size = Size(size)
    }
}

/** DrawTransform.scale(scaleX, scaleY, pivot) with the pivot as a packed Offset. */
class TransformHelper(private val transform: DrawTransform) {
    fun applyTransform(scaleX: Float, scaleY: Float, pivot: Long) {
        transform.scale(scaleX, scaleY, Offset(pivot))
    }
}

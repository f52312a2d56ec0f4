// Compose's Rect with the start/end edges and the masked copy that R8 left on its Kotlin callers.
package unnamed

import androidx.compose.ui.geometry.Rect

/** The left edge. */
val Rect.start: Float
    get() = left

/** The right edge. */
val Rect.end: Float
    get() = right

object Rects {

    /** rect.copy(...) as its $default: mask bits 1, 2, 4, 8 keep left, top, right, bottom. */
    @JvmStatic
    fun copyWith(rect: Rect, left: Float, right: Float, bottom: Float, mask: Int): Rect = rect.copy(
        left = if (mask and 1 != 0) rect.left else left,
        right = if (mask and 4 != 0) rect.right else right,
        bottom = if (mask and 8 != 0) rect.bottom else bottom,
    )
}

// A bring-into-view or layer rectangle for Java callers: Compose's Rect (a final class) with the members MultiActionTask and CoroutineModifierNode use.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

class RectBounds(@JvmField val rect: Rect) {
    constructor(left: Float, top: Float, right: Float, bottom: Float) : this(Rect(left, top, right, bottom))

    /** Rect.translate(offset) with the offset as its packed bits (Java callers). */
    fun translate(offset: Long): RectBounds = RectBounds(rect.translate(Offset(offset)))

    fun offsetBy(offset: Offset): RectBounds = RectBounds(rect.translate(offset))

    override fun equals(other: Any?): Boolean = other is RectBounds && other.rect == rect

    override fun hashCode(): Int = rect.hashCode()

    override fun toString(): String = rect.toString()

    companion object {
        @JvmField
        val ZERO = RectBounds(Rect.Zero)

        @JvmStatic
        fun of(rect: Rect): RectBounds = RectBounds(rect)
    }

    // Rect's members under R8's names (HitBoundsSupplier's): a..d the edges, h the size, o translate, j intersect.

    @JvmField
    val a: Float = rect.left

    @JvmField
    val b: Float = rect.top

    @JvmField
    val c: Float = rect.right

    @JvmField
    val d: Float = rect.bottom

    /** The size, packed. */
    fun h(): Long = rect.size.packedValue

    /** translate(offset) with the offset packed. */
    fun o(offset: Long): RectBounds = translate(offset)

    /** The part inside the box from (min, min) to (maxX, maxY). */
    fun j(min: Float, maxX: Float, maxY: Float): RectBounds = RectBounds(rect.intersect(Rect(min, min, maxX, maxY)))
}


// The pieces of Compose's per-character bounding boxes (MultiParagraph.fillBoundingBoxes) that StateMachineLambda, selector 0, fills with.
package unnamed

import android.text.Layout

/** kotlin.jvm.internal.Ref.FloatRef: the height of the paragraphs filled so far. */
class AccumulatorRef {
    @JvmField
    var total: Float = 0f
}

/** A paragraph: its laid-out text, its height (padding), and whether its boxes span the whole height. */
class PaintData(@JvmField val layoutInfo: LayoutInfo, @JvmField val padding: Float, @JvmField val includePadding: Boolean)

/** A paragraph of a multi-paragraph text (Compose's ParagraphInfo): its range in the whole text. */
class LineLayoutInfo(@JvmField val paint: PaintData, @JvmField val rangeStart: Int, @JvmField val rangeEnd: Int) {
    /** The index in this paragraph of an index of the whole text. */
    fun offsetAt(index: Int): Int = index.coerceIn(rangeStart, rangeEnd) - rangeStart
}

/**
 * The x of a text offset (Compose's HorizontalPositionCache): upstream looks at the character
 * before the offset, primary picks the primary or the secondary horizontal of the Layout.
 */
class HorizontalPosition(private val layoutInfo: LayoutInfo) {
    fun getHorizontalPosition(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val layout: Layout = layoutInfo.layout
        val length = layout.text.length
        // At a line start, upstream means the end of the previous line.
        val at = if (upstream && offset > 0 && offset <= length) offset else offset.coerceIn(0, length)
        return if (primary) layout.getPrimaryHorizontal(at) else layout.getSecondaryHorizontal(at)
    }
}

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
 * The x of a text offset (Compose's HorizontalPositionCache): upstream takes an offset at a line
 * break as the end of the line before it; primary picks the primary or the secondary horizontal of
 * the Layout. cache (whether the caller keeps the value) changes nothing here.
 */
class HorizontalPosition(private val layoutInfo: LayoutInfo) {
    fun getHorizontalPosition(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val layout: Layout = layoutInfo.layout
        var line = layoutInfo.getLineForOffset(offset)
        if (upstream && line > 0 && offset == layout.getLineStart(line)) line--
        val lineStart = layout.getLineStart(line)
        val lineEnd = layoutInfo.getLineEnd(line)
        if (upstream && offset == lineEnd && offset != lineStart && offset < layout.text.length) {
            // The end of a line before a break is that line's visual end.
            return if (layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT) layoutInfo.getLineLeft(line) else layoutInfo.getLineRight(line)
        }
        return if (primary) layout.getPrimaryHorizontal(offset) else layout.getSecondaryHorizontal(offset)
    }
}

/*
 * Wraps a selection anchor for EdgeResolver, copying its offset once into position.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;

/** Compose's Selection.AnchorInfo (a final class) for EdgeResolver: position is its offset. */
public final class EdgePoint {
    public final Selection.AnchorInfo anchor;
    public final int position;

    public EdgePoint(Selection.AnchorInfo anchor) {
        this.anchor = anchor;
        this.position = anchor.getOffset();
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares anchors, not positions, which matches hashCode.
        return other instanceof EdgePoint && ((EdgePoint) other).anchor.equals(anchor);
    }

    @Override
    public int hashCode() {
        return anchor.hashCode();
    }
}

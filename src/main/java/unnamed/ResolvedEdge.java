/*
 * Holds a Compose Selection as two EdgePoint anchors and a handles-crossed flag for EdgeResolver.
 * of() unpacks a Selection into those fields, and selection() builds a new Selection from them.
 * Equality and hashing both go through that rebuilt Selection.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;

/** Compose's Selection (a final class) for EdgeResolver: start and end anchors, and whether the handles crossed. */
public final class ResolvedEdge {
    public final EdgePoint start;
    public final EdgePoint end;
    public final boolean handlesCrossed;

    public ResolvedEdge(EdgePoint start, EdgePoint end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    public static ResolvedEdge of(Selection selection) {
        return new ResolvedEdge(new EdgePoint(selection.getStart()), new EdgePoint(selection.getEnd()), selection.getHandlesCrossed());
    }

    /** The real Selection. */
    public Selection selection() {
        return new Selection(start.anchor, end.anchor, handlesCrossed);
    }

    @Override
    public boolean equals(Object other) {
        // Selection is a data class, so two edges are equal only when their start anchor, end
        // anchor and handlesCrossed all match.
        return other instanceof ResolvedEdge && ((ResolvedEdge) other).selection().equals(selection());
    }

    @Override
    public int hashCode() {
        return selection().hashCode();
    }
}

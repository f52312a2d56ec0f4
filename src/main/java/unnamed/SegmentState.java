// The measured content of a layout with two sets of children: each set's placeables and size, and the spec
// whose alignment places them (SegmentRemapper places one set).
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class SegmentState {
    public final Spec spec;
    public final Placeable[] firstPlaceables;
    public final int firstWidth;
    public final int firstHeight;
    public final Placeable[] secondPlaceables;
    public final int secondWidth;
    public final int secondHeight;

    public SegmentState(Spec spec, Placeable[] firstPlaceables, int firstWidth, int firstHeight,
            Placeable[] secondPlaceables, int secondWidth, int secondHeight) {
        this.spec = spec;
        this.firstPlaceables = firstPlaceables;
        this.firstWidth = firstWidth;
        this.firstHeight = firstHeight;
        this.secondPlaceables = secondPlaceables;
        this.secondWidth = secondWidth;
        this.secondHeight = secondHeight;
    }

    /** How the children sit in the layout's bounds. */
    public static final class Spec {
        public final Aligner alignment;

        public Spec(Aligner alignment) {
            this.alignment = alignment;
        }
    }
}

/*
 * Placement lambda over a SegmentState. Variant 0 places the first array of placeables within the
 * first width and height, and any other variant uses the second array and size. For each non-null
 * placeable, its size and the area size are packed into longs, the spec's aligner computes an
 * offset in left-to-right direction, and the placeable is placed there.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;

public final class SegmentRemapper implements UnaryFunction {
    public final byte variant;
    public final SegmentState state;

    public SegmentRemapper(SegmentState state, byte variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int index = 0;
        SegmentState state = this.state;
        switch (variant) {
            case 0: {
                PlacementScope placementScope = (PlacementScope) scope;
                Placeable[] placeables = state.firstPlaceables;
                // Null check: a missing array throws before anything is placed.
                placeables.getClass();
                int width = state.firstWidth;
                int height = state.firstHeight;
                int length = placeables.length;
                for (; index < length; index++) {
                    Placeable placeable = placeables[index];
                    // Null slots are skipped, so the array may contain gaps.
                    if (placeable != null) {
                        // Packing puts the width in the high 32 bits and the height in the low 32.
                        // Width 100 and height 40 give 100 << 32 | 40. The mask stops a negative
                        // height from filling the high half.
                        long offset = state.spec.alignment.align((long) placeable.getWidth() << 32 | placeable.getHeight() & 0xffffffffL, (long) width << 32 | height & 0xffffffffL,
                                LayoutDirection.Ltr);
                        // The offset is unpacked the same way: x comes from the high half and y
                        // from the low half.
                        Scope.place(placementScope, placeable, (int) (offset >> 32), (int) (offset & 0xffffffffL));
                    }
                }
                return unit;
            }
            default: {
                PlacementScope placementScope = (PlacementScope) scope;
                Placeable[] placeables = state.secondPlaceables;
                placeables.getClass();
                int width = state.secondWidth;
                int height = state.secondHeight;
                int length = placeables.length;
                for (; index < length; index++) {
                    Placeable placeable = placeables[index];
                    if (placeable != null) {
                        Aligner alignment = state.spec.alignment;
                        int placeableWidth = placeable.getWidth();
                        // Uses the same packing as variant 0 with the operands reordered, so the
                        // packed value is identical.
                        long offset = alignment.align(placeable.getHeight() & 0xffffffffL | (long) placeableWidth << 32, (long) width << 32 | height & 0xffffffffL,
                                LayoutDirection.Ltr);
                        Scope.place(placementScope, placeable, (int) (offset >> 32), (int) (offset & 0xffffffffL));
                    }
                }
                return unit;
            }
        }
    }
}

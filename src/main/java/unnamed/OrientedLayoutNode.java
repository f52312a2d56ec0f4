/*
 * Compose modifier node that measures its child with loosened minimum constraints, then sizes
 * itself within the incoming bounds. The maximums always pass through unchanged. Placement is
 * handed to an AlignedPlacement built from this node, the child placeable and the final size.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

public final class OrientedLayoutNode extends Modifier.Node implements IntrinsicMeasurable {
    public FillDirection orientation;
    public SuspendFunction2 measureFn;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        // The minimum is kept only on the axis that the orientation does not loosen
        int i;
        if (orientation != FillDirection.Vertical) {
            i = 0;
        } else {
            i = ConstraintsUtil.minWidth(constraints);
        }
        int j;
        if (orientation == FillDirection.Horizontal) {
            j = ConstraintsUtil.minHeight(constraints);
        } else {
            j = 0;
        }
        Placeable placeable = ConstraintsUtil.measure(measurable, ConstraintsBuilder.of(i, ConstraintsUtil.maxWidth(constraints), j, ConstraintsUtil.maxHeight(constraints)));
        // j and i are reused here: j now holds the width and i the height. Example: incoming width
        // 100..300, vertical orientation, child measures 40 wide → the width is coerced up to 100,
        // while the child itself stays 40 wide.
        j = Ranges.coerceIn(placeable.getWidth(), ConstraintsUtil.minWidth(constraints), ConstraintsUtil.maxWidth(constraints));
        i = Ranges.coerceIn(placeable.getHeight(), ConstraintsUtil.minHeight(constraints), ConstraintsUtil.maxHeight(constraints));
        AlignedPlacement layout = new AlignedPlacement(this, j, placeable, i, measureScope);
        return measureScope.layout(j, i, java.util.Collections.emptyMap(), layout);
    }
}

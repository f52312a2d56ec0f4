/*
 * Carries the outcome of a measure pass, made up of width, height and alignment lines, together
 * with a placement block that placeChildren runs. When the scope is a node coordinator, the block
 * receives that coordinator's placement scope. Otherwise the block receives a new placement
 * context built from the width and the scope's layout direction, density and font scale. No rulers
 * are supplied.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import java.util.Map;

public final class MeasureResultImpl implements LayoutMeasureResult {
    public final Map alignmentLines;
    public final int width;
    public final SizedBitmapFactory scope;
    public final SuspendFunction placementBlock;
    public final int height;
    public final int layoutHeight;

    /**
     * Height comes before width in the parameter list, so swapping arguments at a call site
     * silently swaps the reported size.
     */
    public MeasureResultImpl(int height, int width, Map alignmentLines, SizedBitmapFactory scope, SuspendFunction placementBlock) {
        this.alignmentLines = alignmentLines;
        this.width = width;
        this.scope = scope;
        this.placementBlock = placementBlock;
        this.height = height;
        // Snapshot of height taken at construction. The fallback placement context receives
        // width instead.
        this.layoutHeight = height;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final void placeChildren() {
        SizedBitmapFactory scope = this.scope;
        // The type check picks the placement scope; both paths invoke the same block exactly once
        // per call.
        boolean isNode = scope instanceof androidx.compose.ui.node.NodeCoordinator;
        SuspendFunction placementBlock = this.placementBlock;
        if (isNode) {
            placementBlock.invoke(((androidx.compose.ui.node.NodeCoordinator) scope).getPlacementScope());
        }
        else {
            LayoutDirection layoutDirection = scope.getLayoutDirection();
            float density = scope.getDensity();
            float fontScale = scope.getFontScale();
            int layoutHeight = this.layoutHeight;
            placementBlock.invoke(new PlacementContext(this.width, layoutDirection, density, fontScale));
        }
    }

    @Override
    public final kotlin.jvm.functions.Function1 getRulers() {
        return null;
    }
}

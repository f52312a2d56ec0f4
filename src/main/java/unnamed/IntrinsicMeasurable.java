/*
 * Lets a layout modifier answer intrinsic size queries by running its own measure. Each default
 * method wraps the coordinator in an IntrinsicRequest scope and the child in an IntrinsicQuery
 * that records min or max and width or height. It then builds constraints from the one known
 * dimension and reads the other size from the result.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.IntrinsicMinMax;

public interface IntrinsicMeasurable extends LayoutModifier {
    default int maxIntrinsicHeight(androidx.compose.ui.node.NodeCoordinator coordinator, Measurable measurable, int width) {
        // Height queries put the width into the constraints and return getHeight; the width
        // queries below do the reverse with the given height.
        return measure(new IntrinsicRequest(coordinator, coordinator.getLayoutDirection()), new IntrinsicQuery(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Height, (byte) 2), ConstraintsKt.createConstraints(0, width, 0, 0, 13)).getHeight();
    }

    default int minIntrinsicHeight(androidx.compose.ui.node.NodeCoordinator coordinator, Measurable measurable, int width) {
        return measure(new IntrinsicRequest(coordinator, coordinator.getLayoutDirection()), new IntrinsicQuery(measurable, IntrinsicMinMax.Min, IntrinsicDimension.Height, (byte) 2), ConstraintsKt.createConstraints(0, width, 0, 0, 13)).getHeight();
    }

    default int minIntrinsicWidth(androidx.compose.ui.node.NodeCoordinator coordinator, Measurable measurable, int height) {
        return measure(new IntrinsicRequest(coordinator, coordinator.getLayoutDirection()), new IntrinsicQuery(measurable, IntrinsicMinMax.Min, IntrinsicDimension.Width, (byte) 2), ConstraintsKt.createConstraints(0, 0, 0, height, 7)).getWidth();
    }

    default int maxIntrinsicWidth(androidx.compose.ui.node.NodeCoordinator coordinator, Measurable measurable, int height) {
        return measure(new IntrinsicRequest(coordinator, coordinator.getLayoutDirection()), new IntrinsicQuery(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Width, (byte) 2), ConstraintsKt.createConstraints(0, 0, 0, height, 7)).getWidth();
    }

    /**
     * Implementers supply only this method, and all four intrinsic methods above go through it.
     */
    MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints);
}

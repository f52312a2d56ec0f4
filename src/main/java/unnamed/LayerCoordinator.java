// A coordinator's last applied layer shape, clip and outline bounds (the layer state MultiActionTask case 16 compares and stores; Compose 1.8.2's NodeCoordinator keeps none of it).
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class LayerCoordinator {
    /** The scope every layer block writes into. */
    public static final LayerScope layerScope = new LayerScope();

    public final LayoutNode layoutNode;
    public LayerShape shape;
    public boolean clip;
    public RectBounds outlineBounds;
    public RectBounds roundedBounds;
    /** Set once the layer values have been applied. */
    public boolean initialized;

    public LayerCoordinator(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }
}

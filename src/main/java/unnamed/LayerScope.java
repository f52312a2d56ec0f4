// The graphics-layer values a layer block writes (shape, clip, size, direction, density) and the outline made from them (MultiActionTask case 16).
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class LayerScope {
    public LayerShape shape = new LayerShape(RectangleShapeKt.getRectangleShape());
    public boolean clip;
    /** Packed Size bits. */
    public long size;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public Density density = DensityKt.Density(1.0F, 1.0F);
    public ShapeOutline outline;
}

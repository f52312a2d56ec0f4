// The placement scope a measure result places its children in when its scope is not a layout node:
// the parent's width and layout direction (as ui's simple placement scope), with the scope's density.
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

public final class PlacementContext extends Placeable.PlacementScope {
    public final int parentWidth;
    public final LayoutDirection parentLayoutDirection;
    public final float density;
    public final float fontScale;

    public PlacementContext(int parentWidth, LayoutDirection parentLayoutDirection, float density, float fontScale) {
        this.parentWidth = parentWidth;
        this.parentLayoutDirection = parentLayoutDirection;
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    protected int getParentWidth() {
        return parentWidth;
    }

    @Override
    protected LayoutDirection getParentLayoutDirection() {
        return parentLayoutDirection;
    }
}

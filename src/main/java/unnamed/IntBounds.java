// A rectangle rounded to whole pixels (Compose's IntRect, a final class, with its edges as fields for MultiActionTask case 16).
package unnamed;

import androidx.compose.ui.unit.IntRect;

public final class IntBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntBounds(IntRect rect) {
        this.left = rect.getLeft();
        this.top = rect.getTop();
        this.right = rect.getRight();
        this.bottom = rect.getBottom();
    }
}

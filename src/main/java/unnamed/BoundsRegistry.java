// A registry that knows its current bounds (a rectangle).
package unnamed;

import androidx.compose.ui.geometry.Rect;

public interface BoundsRegistry {
    Rect currentBounds();
}

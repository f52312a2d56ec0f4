// A source of bounds (a rectangle) read on demand.
package unnamed;

import androidx.compose.ui.geometry.Rect;

public abstract class MetricsSource {
    public abstract Rect getMetrics();
}

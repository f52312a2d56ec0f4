/*
 * Supplies metrics by asking the registry for its current bounds rectangle on every call, without
 * caching.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public final class RegistryMetricsSource extends MetricsSource {
    public final BoundsRegistry registry;

    public RegistryMetricsSource(BoundsRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final Rect getMetrics() {
        return this.registry.currentBounds();
    }
}

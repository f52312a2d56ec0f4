package unnamed;

public final class RegistryMetricsSource extends MetricsSource {
    public final BoundsRegistry registry;

    public RegistryMetricsSource(BoundsRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final RectBounds getMetrics() {
        return this.registry.currentBounds();
    }
}

/*
 * Singleton for layer outsets whose left, top, right and bottom are all fixed at 0.0. The static
 * initializer runs the non-negative check on the four sides before it publishes INSTANCE, and
 * equals, hashCode and toString work from the same four zero values.
 */
package unnamed;

public final class LayerOutsets {
    public static final LayerOutsets INSTANCE;

    static {
        LayerOutsets layerOutsets = new LayerOutsets();
        if (DpHelper.compare(0.0f, 0.0f) < 0 || DpHelper.compare(0.0f, 0.0f) < 0 || DpHelper.compare(0.0f, 0.0f) < 0 || DpHelper.compare(0.0f, 0.0f) < 0) {
            LayoutChecks.fail("Layer outsets must be non-negative");
        }
        INSTANCE = layerOutsets;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj
                || obj instanceof LayerOutsets && DpHelper.equal(0.0f, 0.0f) && DpHelper.equal(0.0f, 0.0f) && DpHelper.equal(0.0f, 0.0f) && DpHelper.equal(0.0f, 0.0f);
    }

    @Override
    public final String toString() {
        String left = DpHelper.formatToString(0.0f);
        String top = DpHelper.formatToString(0.0f);
        String right = DpHelper.formatToString(0.0f);
        String bottom = DpHelper.formatToString(0.0f);
        // Builds "LayerOutsets(left=…, top=…, right=…, bottom=…)", with each side formatted by
        // DpHelper.
        StringBuilder m = StringBuilders.start("LayerOutsets(left=", left, ", top=", top, ", right=");
        return StringFormatter.appendAndBuild(m, right, ", bottom=", bottom, ")");
    }
}

/*
 * Immutable value pairing a zoom factor with an overzoom effect, with equality, hashing and text
 * built from both fields.
 */
package unnamed;

public final class ZoomLimit {
    public final float factor;
    public final OverzoomEffect overzoomEffect;

    public ZoomLimit(float factor, OverzoomEffect overzoomEffect) {
        this.factor = factor;
        this.overzoomEffect = overzoomEffect;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ZoomLimit)) return false;
        ZoomLimit zoomLimit = (ZoomLimit) other;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0; effects are compared by
        // reference.
        return Float.compare(factor, zoomLimit.factor) == 0 && overzoomEffect == zoomLimit.overzoomEffect;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(factor) * 31) + overzoomEffect.hashCode();
    }

    @Override
    public String toString() {
        return "ZoomLimit(factor=" + factor + ", overzoomEffect=" + overzoomEffect + ")";
    }
}

/*
 * Value object pairing window bounds with a display density. It can be built from a platform Rect,
 * which is wrapped in a new Bounds, or from a Bounds directly. getBounds builds a new Rect from
 * the four stored edges on each call, so changing the returned Rect leaves the stored bounds
 * untouched. Equality requires the exact class and compares both fields.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {
    public final Bounds bounds;
    public final float density;

    public WindowMetrics(Rect paramRect, float paramFloat) {
        this.bounds = new Bounds(paramRect);
        this.density = paramFloat;
    }

    public final Rect getBounds() {
        Bounds localBounds = this.bounds;
        localBounds.getClass();
        return new Rect(localBounds.left, localBounds.top, localBounds.right, localBounds.bottom);
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        Class localClass;
        if (paramObject != null) {
            localClass = paramObject.getClass();
        } else {
            localClass = null;
        }
        if (!WindowMetrics.class.equals(localClass)) {
            return false;
        }
        paramObject.getClass();
        WindowMetrics localWindowMetrics = (WindowMetrics) paramObject;
        if (!Equality.areEqual(this.bounds, localWindowMetrics.bounds)) {
            return false;
        }
        // Density is compared as a primitive float with ==.
        return this.density == localWindowMetrics.density;
    }

    @Override
    public final int hashCode() {
        // Combines bounds and density as bounds hash × 31 plus the density hash.
        return Float.hashCode(this.density) + this.bounds.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "WindowMetrics(_bounds=" + this.bounds + ", density=" + this.density + ")";
    }

    public WindowMetrics(Bounds paramBounds, float paramFloat) {
        this.bounds = paramBounds;
        this.density = paramFloat;
    }
}

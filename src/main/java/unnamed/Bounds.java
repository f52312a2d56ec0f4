// A window's bounds in pixels (androidx.window's Bounds): left, top, right, bottom, made from a Rect.
package unnamed;

import android.graphics.Rect;

public final class Bounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Bounds(int left, int top, int right, int bottom) {
        // Rejects an inverted rectangle but allows equal edges, so an empty bounds such as (5, 5,
        // 5, 9) is accepted.
        if (left > right || top > bottom) {
            throw new IllegalArgumentException("Left must be less than or equal to right, top must be less than or equal to bottom.");
        }
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Bounds(Rect rect) {
        // An inverted Rect throws the same IllegalArgumentException.
        this(rect.left, rect.top, rect.right, rect.bottom);
    }

    public Rect toRect() {
        return new Rect(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Bounds)) return false;
        Bounds o = (Bounds) other;
        return left == o.left && top == o.top && right == o.right && bottom == o.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the edges with multiplier 31 in the order equals compares them, so equal bounds
        // hash alike; int overflow wraps.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        // For example, (0, 0, 10, 20) prints as "Bounds { [0,0,10,20] }".
        return "Bounds { [" + left + "," + top + "," + right + "," + bottom + "] }";
    }
}

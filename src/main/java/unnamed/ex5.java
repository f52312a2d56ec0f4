/*
 * Extends dx5 with three inset values read from the platform WindowInsets c on first request and
 * then cached: mandatory system gesture, system gesture and tappable element insets, each
 * converted by p32.c.
 */
package unnamed;

import android.view.WindowInsets;

public class ex5 extends dx5 {
    public p32 u;
    public p32 t;
    public p32 v;

    public ex5(mx5 compat, WindowInsets windowInsets) {
        super(compat, windowInsets);
        t = null;
        u = null;
        v = null;
    }

    @Override
    public p32 k() {
        if (u == null) {
            u = p32.c(c.getMandatorySystemGestureInsets());
        }
        return u;
    }

    @Override
    public p32 m() {
        if (t == null) {
            t = p32.c(c.getSystemGestureInsets());
        }
        return t;
    }

    @Override
    public p32 o() {
        if (v == null) {
            v = p32.c(c.getTappableElementInsets());
        }
        return v;
    }

    @Override
    public mx5 r(int left, int top, int right, int bottom) {
        return mx5.c(c.inset(left, top, right, bottom), null);
    }

    /**
     * The copy constructor starts with all three caches empty, so each is read again on first
     * request.
     */
    public ex5(mx5 compat, ex5 other) {
        super(compat, other);
        t = null;
        u = null;
        v = null;
    }
}

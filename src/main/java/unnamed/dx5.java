package unnamed;

import android.view.WindowInsets;

/**
 * The base of WindowInsetsCompat's per-API implementations under its R8 name (Impl28 and below): it
 * keeps its host and the platform insets (c); ex5 (Impl29) reads the gesture and tappable insets from c.
 */
public abstract class dx5 {
    public final mx5 host;
    public final WindowInsets c;

    public dx5(mx5 host, WindowInsets insets) {
        this.host = host;
        this.c = insets;
    }

    public dx5(mx5 host, dx5 other) {
        this(host, new WindowInsets(other.c));
    }

    /** Mandatory system gesture insets. */
    public abstract p32 k();

    /** System gesture insets. */
    public abstract p32 m();

    /** Tappable element insets. */
    public abstract p32 o();

    /** The insets inset by the given amounts. */
    public abstract mx5 r(int left, int top, int right, int bottom);
}

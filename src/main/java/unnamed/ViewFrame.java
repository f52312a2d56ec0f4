package unnamed;

/**
 * The frame of a HitBoundsState in the window: a the window's size (packed Size), c its origin and d its position
 * (packed Offsets), e its rectangle.
 */
public final class ViewFrame {
    public final long a;
    public final long c;
    public final long d;
    public final RectBounds e;

    public ViewFrame(long windowSize, long origin, long position, RectBounds rect) {
        this.a = windowSize;
        this.c = origin;
        this.d = position;
        this.e = rect;
    }
}

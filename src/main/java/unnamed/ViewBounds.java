package unnamed;

/** The layout of a HitBoundsState: b its scale and d its offset (packed Offsets). */
public final class ViewBounds {
    public final long b;
    public final long d;

    public ViewBounds(long scale, long offset) {
        this.b = scale;
        this.d = offset;
    }
}

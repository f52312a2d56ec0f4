package unnamed;

/** The hit bounds HitBoundsSupplier gives: a rectangle, or two points (unspecified when there are no bounds). */
public final class PointPair {
    public final RectBounds bounds;
    public final PointOffset start;
    public final PointOffset end;

    public PointPair(RectBounds bounds) {
        this.bounds = bounds;
        this.start = null;
        this.end = null;
    }

    public PointPair(PointOffset start, PointOffset end) {
        this.bounds = null;
        this.start = start;
        this.end = end;
    }
}

package unnamed;

/** Bounds of content that has no frame of its own: a is the rectangle of the nearest enclosing content with one. */
public final class BoundsFinder {
    private BoundsFinder() {
    }

    public static RectBounds a(HitBoundsState state) {
        for (HitBoundsState current = state; current != null; current = current.k()) {
            ViewFrame frame = current.i();
            if (frame != null) {
                return frame.e;
            }
        }
        return null;
    }
}

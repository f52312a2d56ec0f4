// A scroll container's bring-into-view node (Compose's ContentInViewNode as MultiActionTask cases 7 and 9 read it); the geometry is the concrete node's.
package unnamed;

public abstract class ScrollIntoViewNode {
    /** -1 until the parent is placed. */
    public long viewportSize = -1L;
    public final RequestQueue requests = new RequestQueue();
    public boolean trackingFocusedChild;
    public BoundsSupplier focusedBounds;

    /** The offset that brings bounds into a viewport of the given size. */
    public abstract long relocationOffset(Object bounds, long viewportSize, long offset);

    public abstract long currentViewportSize();

    /** Where the scroll should go for the requests still pending. */
    public abstract long computeDestination(ScrollContext context, long offset);

    /** Whether bounds are fully inside the viewport. */
    public abstract boolean inView(Object bounds, long viewportSize, long offset);

    /** inView with the defaults mask: bit 1 takes the current viewport size, bit 2 a zero offset. */
    public static boolean isInView(ScrollIntoViewNode node, Object bounds, long viewportSize, long offset, int mask) {
        if ((mask & 1) != 0) {
            viewportSize = node.viewportSize;
        }
        if ((mask & 2) != 0) {
            offset = 0L;
        }
        return node.inView(bounds, viewportSize, offset);
    }
}

package unnamed;

/** The bounds source of a bring-into-view request (a () -> Rect?): provide() gives the bounds or null. */
public interface BoundsProvider {
    Object provide();
}

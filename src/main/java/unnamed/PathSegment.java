package unnamed;

/**
 * The base of the vector path commands (androidx.compose.ui.graphics.vector.PathNode, whose
 * constructor is closed to other packages): isCurve and isQuad, as PathNode has them. The
 * constructor takes the default-argument mask of PathNode(isCurve = false, isQuad = false).
 */
public abstract class PathSegment {
    public final boolean isCurve;
    public final boolean isQuad;

    protected PathSegment(int defaultsMask) {
        this.isCurve = false;
        this.isQuad = false;
    }
}

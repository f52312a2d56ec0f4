/*
 * Value wrapper around one PointOffset. equals, hashCode and toString all delegate to it, so zoom
 * must be non-null for equals and hashCode to work.
 */
package unnamed;

public final class ZoomAroundCentroid {
    public final PointOffset zoom;

    public ZoomAroundCentroid(PointOffset paramCentroid) {
        this.zoom = paramCentroid;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (!(paramObject instanceof ZoomAroundCentroid)) {
            return false;
        }
        return this.zoom.equals(((ZoomAroundCentroid) paramObject).zoom);
    }

    @Override
    public final int hashCode() {
        return this.zoom.hashCode();
    }

    @Override
    public final String toString() {
        return "ZoomAroundCentroid(centroid=" + this.zoom + ")";
    }
}

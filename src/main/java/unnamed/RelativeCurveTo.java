/*
 * Path command holding six final float offsets, passing 2 to its superclass, with value equality
 * over all six.
 */
package unnamed;

public final class RelativeCurveTo extends ii3 {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RelativeCurveTo)) return false;
        RelativeCurveTo other = (RelativeCurveTo) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // and agrees with Float.hashCode, so equal commands hash alike.
        if (Float.compare(this.dx1, other.dx1) != 0) return false;
        if (Float.compare(this.dy1, other.dy1) != 0) return false;
        if (Float.compare(this.dx2, other.dx2) != 0) return false;
        if (Float.compare(this.dy2, other.dy2) != 0) return false;
        if (Float.compare(this.dx3, other.dx3) != 0) return false;
        if (Float.compare(this.dy3, other.dy3) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, so swapping two deltas
        // normally changes the hash.
        int result = Float.hashCode(this.dx1);
        result = 31 * result + Float.hashCode(this.dy1);
        result = 31 * result + Float.hashCode(this.dx2);
        result = 31 * result + Float.hashCode(this.dy2);
        result = 31 * result + Float.hashCode(this.dx3);
        result = 31 * result + Float.hashCode(this.dy3);
        return result;
    }

    @Override
    public String toString() {
        // For deltas 1 through 6 this yields RelativeCurveTo(dx1=1.0, dy1=2.0, dx2=3.0, dy2=4.0,
        // dx3=5.0, dy3=6.0).
        StringBuilder sb = new StringBuilder("RelativeCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        sb.append(this.dy2);
        sb.append(", dx3=");
        sb.append(this.dx3);
        sb.append(", dy3=");
        sb.append(this.dy3);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Value type for a path move given as an offset from the current point. Equality uses
 * Float.compare, so NaN equals NaN and 0.0 differs from -0.0, which agrees with the floatToIntBits
 * values hashCode combines.
 */
package unnamed;

public final class RelativeMoveTo extends PathSegment {
  public final float dx;
  public final float dy;

  public RelativeMoveTo(float dx, float dy) {
    super(3);
    this.dx = dx;
    this.dy = dy;
  }

  @Override
  public final String toString() {
    return "RelativeMoveTo(dx=" + this.dx + ", dy=" + this.dy + ")";
  }

  @Override
  public final int hashCode() {
    int result = Float.floatToIntBits(this.dx);
    result = result * 31 + Float.floatToIntBits(this.dy);
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof RelativeMoveTo) {
        RelativeMoveTo that = (RelativeMoveTo)other;
        if (Float.compare(this.dx, that.dx) == 0 && Float.compare(this.dy, that.dy) == 0) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}

/*
 * Holds three mutable float components addressed by index 0 to 2 through the ef contract. That
 * contract also asks for the component count (3), a fresh zeroed instance from c() and an in-place
 * reset from d(). equals compares the fields with float ==, so a vector holding NaN is not equal
 * even to itself.
 */
package unnamed;

public final class AnimationVector3D extends ef {
    public float a;
    public float b;
    public float c;

    public AnimationVector3D(float v1, float v2, float v3) {
        this.a = v1;
        this.b = v2;
        this.c = v3;
    }

    @Override // unnamed.ef
    public final float a(int i) {
        if (i == 0) {
            return this.a;
        }
        if (i == 1) {
            return this.b;
        }
        // Any index other than 0, 1 or 2 reads as 0.0f instead of throwing, so callers looping up
        // to b() never reach this case.
        if (i != 2) {
            return 0.0f;
        }
        return this.c;
    }

    @Override // unnamed.ef
    public final int b() {
        return 3;
    }

    @Override // unnamed.ef
    public final ef c() {
        return new AnimationVector3D(0.0f, 0.0f, 0.0f);
    }

    @Override // unnamed.ef
    public final void d() {
        this.a = 0.0f;
        this.b = 0.0f;
        this.c = 0.0f;
    }

    @Override // unnamed.ef
    public final void e(float value, int i) {
        if (i == 0) {
            this.a = value;
        } else if (i == 1) {
            this.b = value;
        } else {
            // Writes to indices outside 0 to 2 are dropped silently and leave the vector
            // unchanged.
            if (i != 2) {
                return;
            }
            this.c = value;
        }
    }

    public final boolean equals(Object obj) {
        if (obj instanceof AnimationVector3D) {
            AnimationVector3D other = (AnimationVector3D) obj;
            if (other.a == this.a && other.b == this.b && other.c == this.c) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Float.hashCode(this.c) + du3.d(this.b, Float.hashCode(this.a) * 31, 31);
    }

    public final String toString() {
        return "AnimationVector3D: v1 = " + this.a + ", v2 = " + this.b + ", v3 = " + this.c;
    }
}

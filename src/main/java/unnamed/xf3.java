// A pair of values (kotlin.Pair, which is final) as the app's classes read it: h is the first, i the second.
package unnamed;

import java.util.Objects;

public final class xf3 {

    public final Object h;
    public final Object i;

    public xf3(Object first, Object second) {
        this.h = first;
        this.i = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof xf3 && Objects.equals(h, ((xf3) other).h) && Objects.equals(i, ((xf3) other).i);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(h) * 31 + Objects.hashCode(i);
    }

    @Override
    public String toString() {
        return "(" + h + ", " + i + ")";
    }
}

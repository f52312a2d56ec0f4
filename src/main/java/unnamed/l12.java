// kotlin's IndexedValue under its shrunk name: a is the index, b the value.
package unnamed;

import java.util.Objects;

public final class l12 {

    public final int a;
    public final Object b;

    public l12(int index, Object value) {
        this.a = index;
        this.b = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l12 && a == ((l12) other).a && Objects.equals(b, ((l12) other).b);
    }

    @Override
    public int hashCode() {
        return a * 31 + Objects.hashCode(b);
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + a + ", value=" + b + ")";
    }
}

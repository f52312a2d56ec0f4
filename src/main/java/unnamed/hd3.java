// The stack of pending change-list operations (R8 name hd3): b the operations (c of them), d their int arguments (e used), f their objects (g used).
package unnamed;

import java.util.Arrays;

public final class hd3 {

    public dd3[] b = new dd3[16];
    public int c;
    public int[] d = new int[16];
    public int e;
    public Object[] f = new Object[16];
    public int g;

    /** Pushes an operation and makes room for its arguments (filled in by the caller at e - a). */
    public void X(dd3 operation) {
        if (c == b.length) {
            b = Arrays.copyOf(b, c * 2);
        }
        int ints = e + operation.a;
        if (ints > d.length) {
            d = Arrays.copyOf(d, Math.max(ints, d.length * 2));
        }
        int objects = g + operation.objectCount;
        if (objects > f.length) {
            f = Arrays.copyOf(f, Math.max(objects, f.length * 2));
        }
        b[c++] = operation;
        e = ints;
        g = objects;
    }
}

// A stack of ints (R8 name p52; the selector tells which merged user made it): e pushes, c peeks or gives the default when empty.
package unnamed;

import java.util.Arrays;

public final class p52 {

    public final byte selector;
    private int[] values = new int[10];
    private int size;

    public p52(byte selector) {
        this.selector = selector;
    }

    public void e(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public int c(int defaultValue) {
        return size > 0 ? values[size - 1] : defaultValue;
    }
}

/*
 * Growable double buffer in which position counts the used slots; build returns a copy cut to that
 * count.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayBuilder extends PrimitiveArrayBuilder {
    public double[] buffer;
    public int position;

    @Override
    public final Object build() {
        return Arrays.copyOf(this.buffer, this.position);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        double[] dArr = this.buffer;
        if (dArr.length < requiredCapacity) {
            // Grows to the larger of twice the length and the request. A length of 4 needing 5
            // gives 8; needing 20 gives 20.
            int doubled = dArr.length << 1;
            this.buffer = Arrays.copyOf(dArr, requiredCapacity < doubled ? doubled : requiredCapacity);
        }
    }

    @Override
    public final int getPosition() {
        return this.position;
    }
}

/*
 * Mutable box for a nullable Float that starts out null.
 */
package unnamed;

public final class FloatHolder {
    public Float value;

    public FloatHolder() {
        this.value = null;
    }
}
